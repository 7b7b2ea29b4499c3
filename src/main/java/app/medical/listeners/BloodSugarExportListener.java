/*
 * Once storage permission is granted, exports the blood sugar readings held by the activity's
 * adapter as a CSV file and offers it to other apps. Rows are built from the adapter's reports and
 * a header row is placed first. Each row becomes one comma-separated line, and the text is written
 * as UTF-8 to a timestamp-named file in the app's internal files directory. The file is then
 * shared through a FileProvider URI in a send intent.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;
import com.obrovan.medical.Model.BloodSugarExportModel;
import com.obrovan.medical.Model.BloodSugarReportModel;
import com.obrovan.medical.R;

import app.alert.data.PermissionCallback;
import app.medical.ui.BloodSugarReportAdapter;

import app.util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class BloodSugarExportListener implements PermissionCallback {
    public final BloodSugarRecordActivity activity;

    @Override
    public void onPermissionGranted() {
        StringBuilder sb = new StringBuilder();
        // A null adapter ends in an UninitializedPropertyAccessException in the else branch below,
        // not in an empty file.
        BloodSugarReportAdapter adapter = this.activity.bloodSugarRecordAdapter;
        if (adapter != null) {
            ArrayList<BloodSugarExportModel> exportList = new ArrayList<>();
            // header row of the CSV
            BloodSugarExportModel header = new BloodSugarExportModel();
            header.setMeasureTypeDescription("Measured in");
            header.setSugarLevel("Sugar level (mg/dL)");
            header.setRecordedDate("Recorded Date");
            for (BloodSugarReportModel item : adapter.reports) {
                BloodSugarExportModel row = new BloodSugarExportModel();
                row.setSugarLevel(String.valueOf(item.getSugarLevel()));
                row.setMeasureTypeDescription(item.getMeasureTypeDescription());
                // The stored date is parsed with a ParsePosition, so any text after the minutes is
                // ignored, e.g. a value ending in T08:30:15 is read as 08:30. It is then
                // reformatted with the app's date pattern resource.
                String recordedDate = new SimpleDateFormat(adapter.activity.getString(R.string.date_pattern_dmyhm))
                        .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(item.getRecordedDate(), new ParsePosition(0)));
                Intrinsics.checkNotNullExpressionValue(recordedDate, "SimpleDateFormat(activit\u2026format(item.RecordedDate)");
                row.setRecordedDate(recordedDate);
                exportList.add(row);
            }
            // The header is inserted at index 0 after the loop, so it comes before every data row.
            exportList.add(0, header);
            for (BloodSugarExportModel row : exportList) {
                // Fields are joined with a comma and a space, and each line ends with a space
                // before the newline. Values are not quoted, so a comma inside a description adds
                // a column.
                sb.append(row.getMeasureTypeDescription() + ", " + row.getSugarLevel() + ", "
                        + row.getRecordedDate() + " \n");
            }

            String fname;
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat(this.activity.getString(R.string.date_pattern_dmyhmss));
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
                // The name includes the current time, formatted with a resource pattern, so
                // separate exports get separate files unless two fall within that pattern's
                // resolution.
                fname = "sugar_report_" + dateFormat.format(calendar.getTime()) + ".csv";
                FileOutputStream stream = new FileOutputStream(new File(this.activity.getFilesDir(), fname));
                String content = sb.toString();
                Intrinsics.checkNotNullExpressionValue(content, "(sb.toString())");
                byte[] bytes = content.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                // The stream is closed in finally even when the write fails, and that failure
                // still reaches the catch below.
                try {
                    stream.write(bytes);
                } finally {
                    stream.close();
                }
                ViewUtils.showMessage("Congrats! File exported.", this.activity, true, 0);
                Context context = this.activity.getApplicationContext();
                // The authority must match a FileProvider declared as the package name plus
                // .provider; otherwise getUriForFile throws and the error message is shown.
                String authority = this.activity.getPackageName() + ".provider";
                File file = new File(this.activity.getFilesDir(), fname);
                Uri uri = FileProvider.getUriForFile(context, authority, file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/csv");
                intent.putExtra("android.intent.extra.SUBJECT", "Blood pressure report");
                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URI.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", uri);
                this.activity.startActivity(intent);
            } catch (Exception e) {
                ViewUtils.showMessage("Oops! Something wrong with export.", this.activity, false, 0);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bloodSugarRecordAdapter");
            throw null;
        }
    }

    @Override
    public void onPermissionDenied() {
        ViewUtils.showMessage("Storage permission is required.", this.activity, false, 0);
    }

    public BloodSugarExportListener(BloodSugarRecordActivity activity) {
        this.activity = activity;
    }
}
