/*
 * Shows each FacilitiesSpModel's description as one text row in a RecyclerView, with each holder
 * caching its row's text view.
 */
package app.medical.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Model.FacilitiesSpModel;
import com.obrovan.medical.R;

import java.util.List;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.FacilityViewHolder> {
    public List<FacilitiesSpModel> items;
    @Override
    public FacilityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but the row is not attached because RecyclerView adds
        // it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orgdeail_facilities_listitem,
                viewGroup, false);
        return new FacilityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacilityViewHolder holder, int index) {
        FacilitiesSpModel facilitiesSpModel = items.get(index);
        holder.nameView.setText(facilitiesSpModel.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FacilityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public FacilityViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once, when the holder is created, and reused on every
            // later bind.
            nameView = (TextView)itemView.findViewById(R.id.txt_facility_name);
        }
    }

    /**
     * The list is held by reference and read on every count and bind.
     */
    public FacilitiesAdapter(List<FacilitiesSpModel> items, Activity context) {
        this.items = items;
    }
}
