/*
 * Feeds a dropdown of medicine search suggestions, one row per MedicineSearchSpModel. A drug brand
 * id of -1 stands for a no-result row. Real entries fill in the brand name, composition, general
 * name and dose form on a recycled or newly inflated row.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.R;

import java.util.List;

public class MedicineSpinnerAdapter extends ArrayAdapter {
    public List<MedicineSearchSpModel> items;
    public Context context;

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The raw List is handed to ArrayAdapter and also kept as items, so the superclass and the
     * overrides here work on the same list object.
     */
    public MedicineSpinnerAdapter(Context context, int resource, List items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in, so the card visibility
        // handling below must cope with a row left in either state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.searchmedicine_in_district_listitem_medicine_suggestion, parent, false);
        }
        TextView txt_medicine_name = convertView.findViewById(R.id.txt_medicine_name);
        TextView txt_medicine_composition = convertView.findViewById(R.id.txt_medicine_composition);
        TextView txt_medicine_prescription = convertView.findViewById(R.id.txt_medicine_prescription);
        TextView txt_medicine_general_name = convertView.findViewById(R.id.txt_medicine_general_name);
        TextView txt_medicine_dose_form = convertView.findViewById(R.id.txt_drug_form);
        FrameLayout card_suggestionItem = (CardView) convertView.findViewById(R.id.card_view_suggestion); //suggestion item
        FrameLayout card_noItemFound = (CardView) convertView.findViewById(R.id.card_view_noitem); // no result row
        MedicineSearchSpModel medicineSearchSpModel = items.get(position);
        // A brand id of -1 is the placeholder entry: the suggestion card is hidden and the "no
        // item" card is shown, and no text is written.
        if (medicineSearchSpModel.getDrugBrandId() == -1) {
            card_suggestionItem.setVisibility(View.GONE);
            card_noItemFound.setVisibility(View.VISIBLE);
        } else {
            // The cards are swapped back only when a recycled row last showed the placeholder; a
            // row already showing a suggestion keeps its visibility and only gets new text.
            if (card_suggestionItem.getVisibility() == View.GONE) {
                card_suggestionItem.setVisibility(View.VISIBLE);
                card_noItemFound.setVisibility(View.GONE);
            }
            txt_medicine_name.setText(medicineSearchSpModel.getMedBrandName());
            txt_medicine_composition.setText(medicineSearchSpModel.getComposition());
            // The general name is wrapped in brackets and the dose form gets a trailing dash, so
            // "Paracetamol" shows as "( Paracetamol )" and "Syrup" as "Syrup - ".
            txt_medicine_general_name.setText("( " + medicineSearchSpModel.getMedGeneralName() + " )");
            txt_medicine_dose_form.setText(medicineSearchSpModel.getDoseForm() + " - ");
        }
        return convertView;
    }
}
