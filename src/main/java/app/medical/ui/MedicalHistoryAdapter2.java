/*
 * Lists a user's medical history titles for MedicalHistoryActivity. Tapping a row opens a
 * MedicalHistoryDetailSheet for that title. A title with zero records gets a clickable delete
 * button wired to DeleteHistoryClickListener, which calls back into the activity held here. A
 * title that has records shows an arrow icon on a button that is not clickable.
 */
package app.medical.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.MedicalHistoryActivity;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.R;

import app.medical.ui2.MedicalHistoryDetailSheet;
import android.view.LayoutInflater;

import java.util.List;

public class MedicalHistoryAdapter2 extends RecyclerView.Adapter {
    public List<UserMedicalHistoryTitleModel> histories;
    /**
     * DeleteHistoryClickListener reads this field both to build its dialog and to run the
     * deletion.
     */
    public MedicalHistoryActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_medical_history_title_listitems,parent,false);
        return new MedicalHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MedicalHistoryViewHolder holder = (MedicalHistoryViewHolder) viewHolder;
        // Declared final so that the click lambda below captures this row's model.
        final UserMedicalHistoryTitleModel model = histories.get(position);

        holder.title.setText(model.getMedHistoryTitle());
        // For example, 3 records reads "Total records :3".
        holder.summary.setText(new StringBuilder("Total records :").append(model.getTotalHistoryRecords()).toString());

        holder.itemView.setOnClickListener(v -> {
            MedicalHistoryDetailSheet detailSheet = new MedicalHistoryDetailSheet();
            detailSheet.show(activity.getSupportFragmentManager(),detailSheet.getTag());
            detailSheet.historyTitleModel = model;
        });

        // Only a title with no records can be deleted from the list. The icon and clickability are
        // set again on every bind, following the record count.
        if(model.getTotalHistoryRecords() == 0){
            holder.deleteButton.setIcon(activity.getResources().getDrawable(R.drawable.ic_delete_forever_black_24dp) );
            holder.deleteButton.setClickable(true);
            holder.deleteButton.setOnClickListener(new DeleteHistoryClickListener(this, model));
        } else {
            holder.deleteButton.setIcon(activity.getResources().getDrawable(R.drawable.ic_baseline_arrow_forward_24));
            holder.deleteButton.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public MedicalHistoryAdapter2(List<UserMedicalHistoryTitleModel> histories, MedicalHistoryActivity activity) {
        this.histories = histories;
        this.activity = activity;
    }

    /**
     * Finds the title, summary and delete button once per row view.
     */
    public class MedicalHistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView title, summary;
        public MaterialButton deleteButton;
        public MedicalHistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_history_title);
            summary = itemView.findViewById(R.id.txt_history_summary);
            deleteButton = itemView.findViewById(R.id.btn_delete_history_title);
        }
    }
}
