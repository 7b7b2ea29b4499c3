/*
 * Feeds a dropdown of medical facility suggestions, using a suggestion row layout with two cards.
 * A model whose facility id is -1 is shown as a no-result card instead of a facility name.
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

import com.obrovan.medical.Model.MedicalFacilitiesSpModel;
import com.obrovan.medical.R;

import java.util.List;

public class FacilitySpinnerAdapter extends ArrayAdapter {
    public List<MedicalFacilitiesSpModel> facilities;
    public Context context;

    @Override
    public Object getItem(int position) {
        return facilities.get(position);
    }

    /**
     * The raw List is handed to ArrayAdapter and also kept as facilities, so getCount and getItem
     * read the same list object.
     */
    public FacilitySpinnerAdapter(Context context, int resource, List facilities) {
        super(context, resource, facilities);
        this.facilities = facilities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return facilities.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse, so a recycled row may arrive with
        // either card hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context)
                    .inflate(R.layout.search_doc_specialization_in_district_listitem_suggestion, parent, false);
        }
        TextView txt_spcializationName = convertView.findViewById(R.id.txt_doctor_specialist);
        FrameLayout card_suggestionItem = (CardView) convertView.findViewById(R.id.card_view_suggestion); //suggestion item
        FrameLayout card_noItemFound = (CardView) convertView.findViewById(R.id.card_view_noitem); // no result row
        MedicalFacilitiesSpModel model = facilities.get(position);
        // An id of -1 marks the placeholder entry; for example, a list holding only that entry
        // shows a single "no item" card and no name.
        if (model.getFacilitiesId() == -1) {
            card_suggestionItem.setVisibility(View.GONE);
            card_noItemFound.setVisibility(View.VISIBLE);
        } else {
            // Visibility is reset only when a recycled row had been used for the placeholder; a
            // row already showing the suggestion card keeps its state, and its text is simply
            // overwritten.
            if (card_suggestionItem.getVisibility() == View.GONE) {
                card_suggestionItem.setVisibility(View.VISIBLE);
                card_noItemFound.setVisibility(View.GONE);
            }
            txt_spcializationName.setText(model.getFacilityName());
        }
        return convertView;
    }
}
