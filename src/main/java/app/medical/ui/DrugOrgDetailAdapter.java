/*
 * Supplies rows for an AdapterView that lists drug brand entries, one row per
 * DrugOrgDetailSpModel. getView fills in the brand name, the dose form with its dose, a
 * prescription marker and an optional general name. getItem and getItemId map positions straight
 * onto the list.
 */
package app.medical.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrovan.medical.Model.DrugOrgDetailSpModel;
import com.obrovan.medical.R;

import java.util.List;

public class DrugOrgDetailAdapter extends BaseAdapter {
    public Context context;
    public List<DrugOrgDetailSpModel> models;

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    public DrugOrgDetailAdapter(Activity context, List<DrugOrgDetailSpModel> models) {
        this.models = models;
        this.context = context;
        // The inflater is static, so it is shared by all instances, and each new adapter replaces
        // it with one from its own context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    public static LayoutInflater inflater = null;

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View searchResultView = inflater.inflate(R.layout.orgdetail_search_bottomsheet_listitem_medicine, null);
        TextView txt_medName = searchResultView.findViewById(R.id.txt_medicine_name);
        TextView txt_medComposition = searchResultView.findViewById(R.id.txt_medicine_composition);
        TextView txt_navigation = searchResultView.findViewById(R.id.txt_medicine_prescription);
        TextView txt_drugGeneralName = searchResultView.findViewById(R.id.txt_medicine_general_name);
        DrugOrgDetailSpModel model = models.get(position);

        txt_medName.setText(model.getDrugBrandName());
        // Dose form and dose are joined like this: "Tablet" and "500 mg" give "Tablet ( 500 mg )
        // ".
        txt_medComposition.setText(model.getDoseForm() + " ( " + model.getDose() + " ) ");
        // Only the required case sets the text; otherwise only the colour changes, and the text
        // stays as the row layout defines it.
        if (model.getPrescriptionRequired()) {
            txt_navigation.setText("Prescription Compulsary");
            txt_navigation.setTextColor(context.getResources().getColor(R.color.reddish_brown));
        } else {
            txt_navigation.setTextColor(context.getResources().getColor(R.color.black));
        }
        // A null or empty general name sets the view to GONE so it takes no space; otherwise the
        // name is shown wrapped in brackets.
        if (model.getDrugGeneralName() != null && !model.getDrugGeneralName().isEmpty()) {
            txt_drugGeneralName.setVisibility(View.VISIBLE);
            txt_drugGeneralName.setText("( " + model.getDrugGeneralName() + " )");
        } else txt_drugGeneralName.setVisibility(View.GONE);
        return searchResultView;
    }
}
