/*
 * Lists sales cases as one text row each. The cases come either from newInstance or, when the
 * fragment has no arguments, from a server request whose reply arrives in onSuccess. Both paths
 * end in showCases, which builds a new list adapter from the cases.
 */
package doit.com.salesky.salescase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.doit.salesky.R;

import java.util.ArrayList;
import java.util.List;

import doit.com.salesky.BaseFragment;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.DateUtils;

/**
 * Sales cases as a list: a company's, handed over by the customer page's Sales case tab, or,
 * opened from the main menu with no arguments, all of the user's, fetched from the server.
 */
public class ProductCompareFragment extends BaseFragment implements Api.ApiCallback {
    private static final String ARG_COMPANY_ID = "company_id";
    private static final String ARG_SALES_CASES = "sales_cases";
    private ListView caseList;

    public static ProductCompareFragment newInstance(String companyId, List<SalesCase> salesCases) {
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_ID, companyId);
        // The cases travel in the arguments as JSON written by the shared Gson, so their dates go
        // out and come back in the same "yyyy-MM-dd HH:mm:ss" form.
        args.putString(ARG_SALES_CASES, AppUtils.getGson().toJson(salesCases));
        ProductCompareFragment fragment = new ProductCompareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return "ProductCompareFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.SalesCase_479));
        caseList = (ListView) view.findViewById(R.id.lvItems);
        // newInstance always sets arguments, so only an instance made without it fetches from the
        // server.
        if (getArguments() == null) {
            Api.getSalesCaseData(this, null, null, this);
        } else {
            showCases(AppUtils.parseJsonArray(getArguments().getString(ARG_SALES_CASES), SalesCase[].class));
        }
        return view;
    }

    private void showCases(List<SalesCase> salesCases) {
        List<String> rows = new ArrayList<>();
        for (SalesCase salesCase : salesCases) {
            // Each row has two lines: the case name, then the company, stage and close date joined
            // by " · ".
            rows.add(salesCase.getName() + "\n" + salesCase.getCompany_name() + " · " + salesCase.getStage()
                    + " · " + DateUtils.formatDate(salesCase.getClose_date()));
        }
        caseList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSuccess(Object src, Api.REQUEST request, String response) {
        // A reply that lands after the fragment has left its activity is ignored, since the
        // adapter needs a context.
        if (getContext() != null) {
            showCases(AppUtils.parseJsonArray(response, SalesCase[].class));
        }
    }

    @Override
    public void onError(Object src, Api.REQUEST request, Api.Error error) {
    }
}
