/*
 * Fills a grid with one cell per disease title. Tapping a cell first checks for a network
 * connection. Without one, it asks the owning DiseaseActivity to show its no-internet state. With
 * one, it opens a DiseaseBottomSheet2 over that activity and hands it the disease id of the tapped
 * model.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrovan.medical.Activities.DiseaseActivity;
import com.obrovan.medical.Model.DiseaseSpModel;
import com.obrovan.medical.R;

import app.medical.ui2.DiseaseBottomSheet2;

import java.util.List;

public class DiseaseGridAdapter extends BaseAdapter {
    /**
     * The inflater is static, so it is shared by every instance. Each new adapter replaces it with
     * one taken from its own activity.
     */
    public static LayoutInflater inflater;
    public DiseaseActivity activity;
    public List<DiseaseSpModel> diseases;

    @Override
    public Object getItem(int i) {
        return (DiseaseSpModel) this.diseases.get(i);
    }

    public DiseaseGridAdapter(DiseaseActivity diseaseActivity, List<DiseaseSpModel> list) {
        this.diseases = list;
        this.activity = diseaseActivity;
        inflater = (LayoutInflater) diseaseActivity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return this.diseases.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call. Because the root is null, the layout params
        // declared on the XML root element are not applied.
        View inflate = inflater.inflate(R.layout.griditem_disease, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_disease_name);
        final DiseaseSpModel diseaseSpModel = this.diseases.get(i);
        textView.setText(diseaseSpModel.getTitle());
        inflate.setOnClickListener(view2 -> {
            // Checking the network at click time, not at bind time, means a cell drawn while
            // online still falls back to showNoInternet if the connection drops later.
            if (!app.util.ViewUtils.isNetworkAvailable((Context) activity)) {
                activity.showNoInternet();
            } else {
                DiseaseBottomSheet2 bottomSheetFragment = new DiseaseBottomSheet2();
                bottomSheetFragment.show(activity.getSupportFragmentManager(), bottomSheetFragment.getTag());
                bottomSheetFragment.diseaseId = diseaseSpModel.getDiseaseId();
            }
        });
        return inflate;
    }
}
