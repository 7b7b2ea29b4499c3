/*
 * Turns the blood-pressure rows held by the activity's adapter into comma-separated text and
 * shares it as a file once the permission callback reports a grant. onPermissionGranted builds a
 * header model plus one export model per record, reformats each stored date, and joins all of them
 * into a StringBuilder. It then writes the text to app-private storage under a timestamped name
 * and sends an ACTION_SEND intent carrying a FileProvider URI for that file. A denied permission
 * only shows a message.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;
import com.obrovan.medical.Model.BloodPressureExportModel;
import com.obrovan.medical.Model.BloodPressureRecordModel;
import com.obrovan.medical.R;

import app.alert.data.PermissionCallback;

import app.medical.ui.BloodPressureAdapter;

import app.util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class BloodPressureExportListener implements PermissionCallback {

    public final BloodPressureRecordActivity activity;

    public BloodPressureExportListener(BloodPressureRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {

        File file;
        BloodPressureExportModel exportModel;
        StringBuilder sb = new StringBuilder();

        BloodPressureAdapter pressureAdapter =
                activity.bloodPressureRecordAdapter;
        // The adapter is a late-initialised property on the activity; reading it before it is set
        // throws Kotlin's uninitialized-property exception here, naming the field, instead of
        // failing later on a null.
        if (pressureAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bloodPressureRecordAdapter");
            throw null;
        }

        ArrayList<BloodPressureExportModel> exportModels =
                new ArrayList<BloodPressureExportModel>();

        // header row
        exportModel = new BloodPressureExportModel();
        // The header row is built first but inserted at index 0 only after the record loop, so it
        // ends up as the first line.
        exportModel.setSystolic( "Systolic" );
        exportModel.setDiastolic( "Diastolic" );
        exportModel.setPulse( "Pulse" );
        exportModel.setRecordedDate( "Recorded Date" );

        // Numbers are turned into text with String.valueOf, so a systolic value of 120 becomes
        // "120"; rows keep the order of the adapter's models list.
        for ( BloodPressureRecordModel item : pressureAdapter.models) {
            BloodPressureExportModel rowModel = new BloodPressureExportModel();
            rowModel.setSystolic( String.valueOf(item.getSystolic()) );
            rowModel.setDiastolic( String.valueOf(item.getDiastolic()) );
            rowModel.setPulse( String.valueOf(item.getPulse()) );
            // The output date pattern comes from a string resource, and a new formatter is created
            // for each row.
            SimpleDateFormat sdf = new SimpleDateFormat(pressureAdapter.activity.getString(R.string.date_pattern_dmyhm));

            // Stored dates are read with the fixed pattern yyyy-MM-dd'T'HH:mm; parsing with a
            // ParsePosition reads only the leading part that matches the pattern, so any trailing
            // characters such as seconds are ignored.
            String dateRecorded = sdf.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(item.getRecordedDate(), new ParsePosition(0)));
            rowModel.setRecordedDate( dateRecorded );
            exportModels.add( rowModel );
        }
        // With N records the file holds N+1 lines: this header followed by the records in adapter
        // order.
        exportModels.add( 0, exportModel );
        // Each line has the form "systolic, diastolic, pulse, date \n", with fields separated by a
        // comma and a space and a space before the newline.
        for ( BloodPressureExportModel model : exportModels ) {
            sb.append(model.getSystolic())
                    .append(", ")
                    .append(model.getDiastolic())
                    .append(", ")
                    .append(model.getPulse())
                    .append(", ")
                    .append(model.getRecordedDate()).append(" \n");
        }

        // Any exception thrown while writing or sharing is caught below and reported as a failed
        // export; the row building above sits outside this try.
        try {
            // The timestamp only distinguishes exports down to the resolution of the resource
            // pattern; FileOutputStream truncates an existing file, so two exports with the same
            // formatted time leave only the second one's content.
            SimpleDateFormat fileFormat = new SimpleDateFormat(activity.getString(R.string.date_pattern_dmyhmss));
            Calendar calendar = Calendar.getInstance();
            String dateRecorded = fileFormat.format(calendar.getTime());
            // write the file to the internal storage
            String fileName = "bp_report_" + dateRecorded + ".csv";

            // getFilesDir() is the app's private storage, which is why the file is shared through
            // a content URI instead of a file path.
            FileOutputStream outputStream = new FileOutputStream(new File(activity.getFilesDir(), fileName));
            // The finally block closes the stream even when write throws; the exception still
            // reaches the outer catch.
            try {
                outputStream.write(sb.toString().getBytes(Charsets.UTF_8));
            } finally {
                outputStream.close();
            }
            // The success message is shown before sharing starts, so a failure in the share step
            // is followed by the error message as well.
            ViewUtils.showMessage("Congrats! File exported.", activity, true, 0);

            // share the exported file, granting read access
            // to the URI's content.
            Context context = activity.getApplicationContext();
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // exactly this authority (package name plus ".provider") covers the files directory;
            // that exception lands in the catch below.
            String authority = activity.getPackageName() + ".provider";
            file = new File( activity.getFilesDir(), fileName );
            Uri newUri = FileProvider.getUriForFile(context, authority, file);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/csv");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Blood pressure report");
            // The read grant lets the receiving app open the content URI even though the file
            // itself is private to this app.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, newUri);
            activity.startActivity(sendIntent);
        } catch ( Exception e ) {
            ViewUtils.showMessage("Oops! Something wrong with export.", activity, false, 0);
        }
    }

    @Override
    public void onPermissionDenied() {
        // A denial writes nothing and leaves no file behind.
        ViewUtils.showMessage("Storage permission is required.", activity, false, 0);
    }
}
