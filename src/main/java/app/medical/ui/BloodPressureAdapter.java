/*
 * Binds blood pressure records into RecyclerView rows. Each row shows the systolic, diastolic and
 * pulse values and a reformatted recorded date, colours the two pressure values by range, and gets
 * its own click listener. The adapter holds the record list and the owning
 * BloodPressureRecordActivity; row listeners reach both through the view holder's adapter field.
 * The selectedView field is shared with BloodPressureItemClickListener, which reads and rewrites
 * it to move a highlight from row to row.
 */
package app.medical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;
import com.obrovan.medical.Model.BloodPressureRecordModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class BloodPressureAdapter extends RecyclerView.Adapter {

    /**
     * Used as the Context for the ContextCompat colour lookups here, and as the activity that row
     * listeners call back into.
     */
    public final BloodPressureRecordActivity activity;
    public final ArrayList<BloodPressureRecordModel> models;
    /**
     * Row that is currently highlighted. It is null until the first row click; after that
     * BloodPressureItemClickListener keeps it pointing at the last clicked row.
     */
    public View selectedView;

        public BloodPressureAdapter(ArrayList<BloodPressureRecordModel> bloodPressureRecordModels, BloodPressureRecordActivity activity) {

        super();

        if (bloodPressureRecordModels == null) {
            Intrinsics.checkNotNullParameter(bloodPressureRecordModels, "bloodPressureRecordModels");
            throw null;
        }
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }

        this.models = bloodPressureRecordModels;
        this.activity = activity;
    }

    /**
     * Applies one colour to both the systolic and diastolic texts of a row, while the pulse and
     * date texts keep their layout colour. The adapter argument is only checked for null and is
     * otherwise unused.
     */
    public static final void setRecordColor(BloodPressureAdapter adapter, View view, int color) {
        if (adapter == null) {
            throw null;
        }
        TextView textView = view.findViewById(ViewIds.txt_systolic);
        textView.setTextColor(color);
        textView = view.findViewById(ViewIds.txt_diastolic);
        textView.setTextColor(color);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BloodPressureViewHolder viewHolder = (BloodPressureViewHolder) holder;
            if (viewHolder == null) {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                throw null;
            }

        // The list is read by position on every bind, and getItemCount reports its size, so
        // positions always fall inside it.
        Object get = this.models.get(position);
        Intrinsics.checkExpressionValueIsNotNull(get, "bloodPressureRecordModels[position]");
        BloodPressureRecordModel bloodPressureRecordModel = (BloodPressureRecordModel)get;
        View itemView = viewHolder.itemView;
        TextView textView = (TextView)itemView.findViewById(ViewIds.txt_systolic);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_systolic");
        textView.setText((CharSequence)String.valueOf(bloodPressureRecordModel.getSystolic()));
       textView = (TextView)itemView.findViewById(ViewIds.txt_diastolic);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_diastolic");
        textView.setText((CharSequence)String.valueOf(bloodPressureRecordModel.getDiastolic()));
       textView = (TextView)itemView.findViewById(ViewIds.txt_pulse);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_pulse");
        textView.setText((CharSequence)String.valueOf(bloodPressureRecordModel.getPulse()));
        String recordedDate = bloodPressureRecordModel.getRecordedDate();
         // Every uppercase T in the stored date string becomes " - ", case-sensitive because the
         // last argument is false. The result then goes to ViewUtils.truncate with a limit of 18
         // before it is displayed.
         String date = StringsKt.replace(recordedDate, "T", " - ", false);
         textView = (TextView)itemView.findViewById(ViewIds.txt_date);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_date");
        textView.setText((CharSequence) app.util.ViewUtils.truncate(date, 18));
        // Green for a normal reading, orange for an elevated one, red for a high one
        if (bloodPressureRecordModel.getSystolic() < 120 && bloodPressureRecordModel.getDiastolic() < 80) {
            setRecordColor(this, itemView, ContextCompat.getColor(this.activity, R.color.green));
        } else {
            // Worked cases: 118/76 is green. 119/80 fails the strict diastolic test and falls to
            // orange, and 150/95 is orange too. 190/100 and 170/125 are red. Because orange takes
            // everything up to 180/120 inclusive, the red test only ever sees readings above one
            // of those limits.
            double systolic = bloodPressureRecordModel.getSystolic();

            if (systolic <= 180.0 && bloodPressureRecordModel.getDiastolic() <= 120) {
                setRecordColor(this, itemView, ContextCompat.getColor(this.activity, R.color.orange));
            } else {
                if (bloodPressureRecordModel.getSystolic() > 180 || bloodPressureRecordModel.getDiastolic() > 120) {
                    setRecordColor(this, itemView, ContextCompat.getColor(this.activity, R.color.red));
                }
            }
        }

      // A new listener is built on each bind so that it captures this row's holder and current
      // record. A recycled row therefore acts on the record it now shows.
      itemView.setOnClickListener((View.OnClickListener)(new BloodPressureItemClickListener(viewHolder, bloodPressureRecordModel)));
    }

    public final class BloodPressureViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets listeners built from a holder reach the adapter's activity and its shared
         * selectedView.
         */
        public final BloodPressureAdapter adapter = BloodPressureAdapter.this;

        public BloodPressureViewHolder(View itemView) {
            super(itemView);

            if(itemView == null){
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(parent == null){
                Intrinsics.checkNotNullParameter(parent, "parent");
                throw null;
            }
         // Inflated against the parent so that layout params apply, but not attached, since
         // RecyclerView attaches rows itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blood_pressure_recycler_view_listitem, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_listitem, parent, false)");
        return (RecyclerView.ViewHolder)(new BloodPressureViewHolder(view));
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }
}
