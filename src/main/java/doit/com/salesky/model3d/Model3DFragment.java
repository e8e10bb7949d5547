/*
 * Lists the 3D models of every machine and shows the chosen one in a view below the list.
 * onCreateView wires the click and starts the request. onSuccess flattens the machines' models
 * into models plus a matching list of rows, so a row's position is also that model's index in
 * models.
 */
package doit.com.salesky.model3d;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.doit.salesky.R;

import java.util.ArrayList;
import java.util.List;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Product3D;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.utils.AppUtils;

/** The 3D models of each machine as a list; the chosen one shows in the 3D view below it. */
public class Model3DFragment extends BaseFragment implements Api.ApiCallback {
    /**
     * Filled in the same order as the rows, one entry per row.
     */
    private final List<Product3D> models = new ArrayList<>();
    private ListView modelList;
    private Model3DView modelView;

    @Override
    public String getFragmentTag() {
        return "Model3DFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.D_Models_85));
        modelView = (Model3DView) view.findViewById(R.id.vModel3D);
        modelList = (ListView) view.findViewById(R.id.lvItems);
        modelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The position indexes models directly, which holds because rows and models grow
                // together in onSuccess.
                modelView.showModel(models.get(position).getName(), models.get(position).getFile());
                // Made visible on every choice, so the view appears once the first model is
                // picked.
                modelView.setVisibility(View.VISIBLE);
            }
        });
        Api.getProduct3D(this);
        return view;
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        List<String> rows = new ArrayList<>();
        // For machine A with models m1 and m2 and machine B with m3, models becomes m1, m2, m3 and
        // the rows are "A\nm1", "A\nm2", "B\nm3".
        for (Product3DMachines machine : AppUtils.parseJsonArray(response, Product3DMachines[].class)) {
            for (Product3D model : machine.getModels()) {
                models.add(model);
                rows.add(machine.getName() + "\n" + model.getName());
            }
        }
        // Without a context the fragment has left its activity, so no adapter is made.
        if (getContext() != null) {
            modelList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        }
    }

    /**
     * An error leaves the list as it is.
     */
    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
    }
}
