/*
 * Shows a list of blood sugar readings in a RecyclerView, one row per entry of the reports list.
 * The adapter keeps the list it is given rather than copying it. onCreateViewHolder inflates a row
 * layout, and onBindViewHolder fills that row's measure description, level and date and attaches a
 * click listener built from the holder and the model. getItemCount follows the list size, so any
 * change to the list only shows after this adapter is notified.
 */
package app.medical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;
import com.obrovan.medical.Model.BloodSugarReportModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BloodSugarReportAdapter extends RecyclerView.Adapter<BloodSugarReportAdapter.ReportViewHolder> {
    public View emptyView;
    public final BloodSugarRecordActivity activity;
    public final ArrayList<BloodSugarReportModel> reports;

    /**
     * Both arguments are required. A null list or a null activity fails the Kotlin parameter check
     * before any field is assigned.
     */
    public BloodSugarReportAdapter(ArrayList<BloodSugarReportModel> reportModels, BloodSugarRecordActivity activity) {
        if (reportModels == null) {
            Intrinsics.checkNotNullParameter(reportModels, "bloodSugarReportModels");
            throw null;
        } else if (activity != null) {
            this.reports = reportModels;
            this.activity = activity;
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(ReportViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }

        // RecyclerView supplies the position, so it must be a valid index into reports. A null
        // element fails the expression check before the cast.
        Object obj = this.reports.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "bloodSugarReportModels[position]");
        BloodSugarReportModel model = (BloodSugarReportModel) obj;
        View view = viewHolder.itemView;
        TextView textView = (TextView) view.findViewById(ViewIds.txt_sugar_measure_desc);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_sugar_measure_desc");
        textView.setText(model.getMeasureTypeDescription());
        TextView textView2 = (TextView) view.findViewById(ViewIds.txt_sugar_measurment);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txt_sugar_measurment");
        // The level is shown as its plain String.valueOf text, with no unit or rounding added.
        textView2.setText(String.valueOf(model.getSugarLevel()));
        TextView textView3 = (TextView) view.findViewById(ViewIds.txt_date);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "txt_date");
        String recordedDate = model.getRecordedDate();
        // Every uppercase T is replaced with " - ", and the result goes to ViewUtils.truncate with
        // a limit of 18. For a yyyy-MM-ddTHH:mm:ss value, the 10-character date, the 3-character
        // separator and a 5-character HH:mm time add up to 18.
        textView3.setText(app.util.ViewUtils.truncate(StringsKt.replace(recordedDate, "T", " - ", false), 18));
        // A new listener is attached on every bind, so a recycled row never keeps the model of its
        // previous position.
        viewHolder.itemView.setOnClickListener(new BloodSugarItemClickListener(viewHolder, model));
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        } else {
            // The parent is passed so that the row's XML layout params are resolved against it.
            // The false flag leaves attaching the row to RecyclerView itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blood_sugar_recycler_view_listitem, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026_listitem, parent, false)");
            return new ReportViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.reports.size();
    }

    public final class ReportViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field holds the enclosing adapter instance that created the holder.
         */
        public final BloodSugarReportAdapter adapter = BloodSugarReportAdapter.this;
        public ReportViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }
        }
    }
}
