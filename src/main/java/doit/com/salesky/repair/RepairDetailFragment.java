/*
 * Edits one repair through spinners for company, status, category and product plus text and date
 * fields, and sends the values to Api.saveRepair. onCreateView fills the spinner choices at once
 * from the Realm store and also asks the Api for companies and products. Each reply to those
 * requests calls refresh, which fills the spinners again. The remembered ids in the fields last
 * through these refills, so a repair's own choices get selected once they are present. A
 * successful save notifies the listener and pops this fragment off the back stack.
 */
package doit.com.salesky.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.doit.salesky.R;

import java.util.ArrayList;
import java.util.List;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.MainActivity;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.utils.ItemSelectedListener;

/**
 * The form of one repair: a new one (no repair) or an online or stored one, whose fields it
 * shows and saves as an update. Saving tells the listener (when there is one) and goes back.
 * The choices come from the store; refresh() reads them again when new ones arrive.
 */
public class RepairDetailFragment extends BaseFragment implements Api.ApiCallback {

    public interface RepairEditListener {
        void refreshRepairs();
    }

    private Repair repair;
    private RepairEditListener listener;
    /** The chosen ids, kept while the choices are read again. */
    private String companyId, categoryId, productId, statusId;

    private Spinner companySpinner, categorySpinner, productSpinner, statusSpinner;
    private EditText productModelInput, contentInput;
    private TextviewTimeChooser repairDate;

    public static RepairDetailFragment newEmptyInstance(RepairEditListener listener) {
        return newInstance(null, listener);
    }

    public static RepairDetailFragment newOnlineInstance(Repair repair, RepairEditListener listener) {
        return newInstance(repair, listener);
    }

    /** @param repair the repair to edit, or null for a new one */
    public static RepairDetailFragment newInstance(Repair repair, RepairEditListener listener) {
        RepairDetailFragment fragment = new RepairDetailFragment();
        // A repair's ids are turned into strings because each spinner keeps its choices' ids as a
        // list of strings; a new repair leaves all four null.
        fragment.repair = repair;
        fragment.listener = listener;
        if (repair != null) {
            fragment.companyId = String.valueOf(repair.getCompany_id());
            fragment.categoryId = repair.getCategory_id();
            fragment.productId = String.valueOf(repair.getProduct_id());
            fragment.statusId = String.valueOf(repair.getStatus());
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_online_repair_new_or_edit, container, false);
        // labels and keys run in parallel: the text for labels[i] is the translation of keys[i],
        // so both arrays must keep the same order and length.
        int[] labels = {R.id.tvCompanyLabel, R.id.tvCategoryLabel, R.id.tvProductLabel, R.id.tvProductModelLabel,
                R.id.tvStatusLabel, R.id.tvRepairDateLabel, R.id.tvContentLabel, R.id.tvCreatorLabel};
        Translation.Key[] keys = {Translation.Key.Company_21, Translation.Key.Select_Category_749,
                Translation.Key.Product_114, Translation.Key.Product_Model_105, Translation.Key.Status_264,
                Translation.Key.Repair_Date_164, Translation.Key.Content_58, Translation.Key.Creator_9};
        for (int i = 0; i < labels.length; i++) {
            ((TextView) v.findViewById(labels[i])).setText(Translation.getTranslation(keys[i]));
        }
        companySpinner = v.findViewById(R.id.sCompany);
        categorySpinner = v.findViewById(R.id.sCategory);
        productSpinner = v.findViewById(R.id.sProduct);
        statusSpinner = v.findViewById(R.id.sStatus);
        productModelInput = v.findViewById(R.id.etProductModel);
        contentInput = v.findViewById(R.id.etContent);
        repairDate = v.findViewById(R.id.tcRepairDate);
        TextView save = v.findViewById(R.id.btSave);
        save.setText(Translation.getTranslation(Translation.Key.Save_76));
        save.setOnClickListener(view -> save());
        ((TextView) v.findViewById(R.id.tvCreator)).setText(repair == null ? Login.getLogin().getName() : repair.getCreate_user());
        if (repair != null) {
            productModelInput.setText(repair.getProduct_model());
            contentInput.setText(repair.getContent());
            repairDate.setSelectedTime(repair.getRequest_date());
        }
        // Changing the category reloads the product spinner, since the products offered depend on
        // it.
        categorySpinner.setOnItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fillProducts();
            }
        });
        // Fills the spinners from what is already stored before the Api calls below fetch fresh
        // companies and products, whose replies come back through onSuccess.
        refresh(v);
        Api.getCompanies(this);
        Api.getProducts(this, false);
        return v;
    }

    /** Reads the choices again from the store, keeping the chosen ones. */
    public void refresh() {
        // Without a view the spinners aren't there to fill, so a call before onCreateView or after
        // the view is gone does nothing.
        if (getView() != null) {
            refresh(getView());
        }
    }

    private void refresh(View v) {
        List<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (Company company : realm.where(Company.class).findAll()) {
            ids.add(String.valueOf(company.getId()));
            names.add(company.getName());
        }
        companyId = fill(companySpinner, companyId, ids, names);
        ids = new ArrayList<>();
        names = new ArrayList<>();
        for (RepairSkyStatus status : RepairSkyStatus.getAllRepairSkyStatus()) {
            ids.add(String.valueOf(status.getId()));
            names.add(status.toString());
        }
        statusId = fill(statusSpinner, statusId, ids, names);
        ids = new ArrayList<>();
        names = new ArrayList<>();
        for (RepairProductCategory category : RepairProductCategory.getAllProductCategory()) {
            ids.add(category.getCategory_id());
            names.add(category.getCategory_name());
        }
        categoryId = fill(categorySpinner, categoryId, ids, names);
        // Products come last because they are picked by the category settled just above.
        fillProducts();
    }

    /** The products of the chosen category (all of them while there is none). */
    private void fillProducts() {
        // The category shown in the spinner wins over the remembered one. With no category choices
        // and none remembered it is null, and every product is offered.
        categoryId = selected(categorySpinner, categoryId);
        List<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (Product product : categoryId == null ? Product.getAllProduct() : Product.getProductsByRelationParentId(categoryId)) {
            ids.add(String.valueOf(product.getId()));
            names.add(product.getName());
        }
        productId = fill(productSpinner, productId, ids, names);
    }

    /** Puts the named choices in the spinner and selects the one chosen before; returns its id. */
    private String fill(Spinner spinner, String chosenId, List<String> ids, List<String> names) {
        // A spinner that already holds choices gives its current selection, so the user's pick
        // lasts through the refill; a spinner still empty gives back chosenId. For example, while
        // the store has no companies, a preset id "12" is kept through each empty fill and is
        // selected when a later refresh brings company 12 in.
        chosenId = selected(spinner, chosenId);
        // The tag keeps the ids in the same order as names, so selected can map a position back to
        // its id.
        spinner.setTag(ids);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        // An id missing from the list gives indexOf -1, so the first choice is shown: with ids
        // ["3", "7"], "7" selects position 1 and "9" selects position 0.
        spinner.setSelection(Math.max(0, ids.indexOf(chosenId)));
        return chosenId;
    }

    /** The id of the spinner's selected choice, or the given one while it has none. */
    @SuppressWarnings("unchecked")
    private static String selected(Spinner spinner, String fallback) {
        List<String> ids = (List<String>) spinner.getTag();
        // A null tag means fill never ran on this spinner; an empty one means it ran with no
        // choices.
        return ids == null || ids.isEmpty() ? fallback : ids.get(spinner.getSelectedItemPosition());
    }

    private void save() {
        String product = selected(productSpinner, productId);
        // A new repair is sent with a null id. With no choices loaded, company and status fall
        // back to 0, a missing product becomes 0, and an unset date becomes null.
        Api.saveRepair(repair == null ? null : repair.getId(), Long.parseLong(selected(companySpinner, "0")),
                selected(categorySpinner, categoryId), product == null ? 0 : Long.parseLong(product),
                productModelInput.getText().toString(), Long.parseLong(selected(statusSpinner, "0")),
                repairDate.getSelectedDateTime() == null ? null : repairDate.getSelectedDateTime().toDate(),
                contentInput.getText().toString(), this);
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        // Only the save replies close the form; the company and product replies just refill the
        // spinners through refresh.
        if (request == Api.REQUEST.REPAIR_CREATE || request == Api.REQUEST.REPAIR_UPDATE) {
            if (listener != null) {
                listener.refreshRepairs();
            }
            // The fragment may have left the screen while the save was running, so it pops the
            // back stack only while still added.
            if (isAdded()) {
                getFragmentManager().popBackStack();
            }
        } else {
            refresh();
        }
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
        // Failed company or product fetches stay silent; only a failed save is shown, and only
        // while the fragment has a context for the toast.
        if (isAdded() && (request == Api.REQUEST.REPAIR_CREATE || request == Api.REQUEST.REPAIR_UPDATE)) {
            Toast.makeText(getContext(), error.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        // The host must be MainActivity; the title reads New for a new repair and Online repair
        // otherwise.
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(Translation.getTranslation(
                repair == null ? Translation.Key.New_24 : Translation.Key.Online_Repair_69));
        ((MainActivity) getActivity()).showBackButton(true, Translation.getTranslation(Translation.Key.Online_Repair_69));
    }

    @Override
    public String getFragmentTag() {
        return "FragmentOnlineRepairNewOrEdit";
    }
}
