/*
 * Shows the specializations chosen for a doctor as buttons. selectedIds keeps the ids added
 * through addSpecialization and skips any id already present. Tapping a button whose id is
 * selected removes that id and the first list entry carrying it, then redraws the whole list.
 * Entries that were already in the constructor's list are not in selectedIds, so tapping them does
 * nothing.
 */
package app.medical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;
import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorSpecializationAdapter extends RecyclerView.Adapter {
    public DoctorsAddUpdateActivity activity;
    public List<DocSpecializationSpModel> list;
    /**
     * Both key and value are the specialist id, so the map works as a set of selected ids.
     */
    public Map<Integer, Integer> selectedIds = new HashMap();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SpecializationViewHolder specializationViewHolder = (SpecializationViewHolder) viewHolder;
        final DocSpecializationSpModel docSpecializationSpModel = this.list.get(i);
        specializationViewHolder.specialistButton.setText(docSpecializationSpModel.getDocSpecialization());
        specializationViewHolder.specialistButton.setOnClickListener(view -> {
            if (selectedIds.containsKey(Integer.valueOf(docSpecializationSpModel.getConfigSpecialistId()))) {
                selectedIds.remove(Integer.valueOf(docSpecializationSpModel.getConfigSpecialistId()));
                for (DocSpecializationSpModel docSpecializationSpModel2 : list) {
                    if (docSpecializationSpModel2.getConfigSpecialistId() == docSpecializationSpModel.getConfigSpecialistId()) {
                        // The method returns right after removing, so the for-each loop never
                        // moves its iterator over the changed list. That avoids a
                        // ConcurrentModificationException and also means only the first match is
                        // removed.
                        list.remove(docSpecializationSpModel2);
                        DoctorSpecializationAdapter.this.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_medical_specialist, viewGroup, false);
        return new SpecializationViewHolder(inflate);
    }

    public class SpecializationViewHolder extends RecyclerView.ViewHolder {
        public MaterialButton specialistButton;

        public SpecializationViewHolder(View view) {
            super(view);
            specialistButton = (MaterialButton) view.findViewById(R.id.btn_specialist);
        }
    }

    /**
     * The caller's list is kept as is, and later adds and removes change it directly.
     */
    public DoctorSpecializationAdapter(List list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public void addSpecialization(DocSpecializationSpModel docSpecializationSpModel) {
        // A specialist id that is already selected is ignored, so the same specialization is never
        // listed twice through this method.
        if (!this.selectedIds.containsKey(Integer.valueOf(docSpecializationSpModel.getConfigSpecialistId()))) {
            this.selectedIds.put(Integer.valueOf(docSpecializationSpModel.getConfigSpecialistId()), Integer.valueOf(docSpecializationSpModel.getConfigSpecialistId()));
            this.list.add(docSpecializationSpModel);
            // The new item is always at the end. For example, a list that had 3 items now has 4,
            // so position 3 is reported as inserted.
            notifyItemInserted(this.list.size() - 1);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        return i;
    }
}
