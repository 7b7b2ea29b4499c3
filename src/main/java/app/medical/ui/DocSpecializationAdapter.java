/*
 * Supplies rows for a doctor-specialization suggestion list on top of ArrayAdapter, taking the
 * count and the items from its own list field. Each row layout holds both a normal suggestion card
 * and a "no item" card. getView shows one card or the other, depending on whether the model's
 * specialist id is -1.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.R;

import java.util.List;

public class DocSpecializationAdapter extends ArrayAdapter {
    /**
     * Holds the list passed to the constructor; getCount and getItem read from this field rather
     * than from the superclass.
     */
    public List<DocSpecializationSpModel> specializations;
    public Context context;

    public DocSpecializationAdapter(Context context, int resourceId, List objects) {
        super(context, resourceId, objects);
        this.specializations = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return specializations.size();
    }

    @Override
    public Object getItem(int position) {
        return specializations.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if(v==null){
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.search_doc_specialization_in_district_listitem_suggestion, parent, false);
        }

        TextView title = v.findViewById(R.id.txt_doctor_specialist);
        CardView normalView = v.findViewById(R.id.card_view_suggestion);
        CardView noItem = v.findViewById(R.id.card_view_noitem);

        DocSpecializationSpModel model = specializations.get(position);
        // An id of -1 marks a placeholder entry: only the no-item card is shown, and the title
        // text is left as it was.
        if(model.getConfigSpecialistId()==-1){
            normalView.setVisibility(View.GONE);
            noItem.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so a view last used for the placeholder must get its normal card
            // back and its no-item card hidden before the title is set.
            if(normalView.getVisibility()==View.GONE){
                normalView.setVisibility(View.VISIBLE);
                noItem.setVisibility(View.GONE);
            }
            title.setText(model.getDocSpecialization());
        }

        return v;
    }
}
