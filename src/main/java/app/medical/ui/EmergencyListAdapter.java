/*
 * Binds emergency messages to RecyclerView rows. Each row shows the title, the description, the
 * support count, how long ago the message was posted and the span from posting to expiry. Each
 * bind wires the support, directions and call buttons to listeners that carry the row's holder and
 * message. Those listeners reach the hosting activity through the holder's getAdapter(), so the
 * adapter has to be built with the activity that shows the list.
 */
package app.medical.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class EmergencyListAdapter extends RecyclerView.Adapter<EmergencyListAdapter.EmergencyViewHolder> {
    public final ArrayList<EmergencyMsgModel> items;
    public final EmergencyUrgentActivity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(EmergencyViewHolder viewHolder, int position) {
        EmergencyViewHolder holder = viewHolder;
        EmergencyMsgModel model = items.get(position);

        
        // Views are looked up with findViewById on every bind; the holder caches none of them.
        TextView txtEmergencyTitle = holder.itemView.findViewById(ViewIds.txt_emergency_title);
        txtEmergencyTitle.setText(model.getTitle());
        

        
        TextView txtEmergencyDescription = holder.itemView.findViewById(ViewIds.txt_emergency_description);
        txtEmergencyDescription.setText(model.getDescription());
        

        
        TextView txtSupportedUsers = holder.itemView.findViewById(ViewIds.txt_supported_users);
        // A total of 12 reads "12 Supports".
        txtSupportedUsers.setText(model.getTotalSupports() + " Supports");
        

        
        TextView txtEmergencyCreatedTime = holder.itemView.findViewById(ViewIds.txt_emergency_createdTime);
        Date postedOn1 = model.getPostedOn();
        TimeZone currentTimezone = TimeZone.getDefault();

        Date postedOn2 = postedOn1;
        TimeZone timeZone1 = currentTimezone;
        // The posted time is printed as wall-clock text in the device's zone and then parsed back
        // as UTC, which moves the instant by the device's UTC offset: at UTC+02:00, 10:00 UTC
        // prints as 12:00 and parses as 12:00 UTC. The pattern also drops milliseconds.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        formatter.setTimeZone(timeZone1);
        String date1 = formatter.format(postedOn2);

        String formattedDate = date1;
        TimeZone timeZone = TimeZone.getTimeZone("UTC");

        String dateAsString = formattedDate;
                TimeZone timeZone2 = timeZone;
                java.text.DateFormat parser = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
                parser.setTimeZone(timeZone2);
                Date date2;
                try {
                    date2 = parser.parse(dateAsString);
                } catch (ParseException e) {
                    // A malformed date is rethrown unchecked
                    throw sneakyThrow(e);
                }
                

        Date now = Calendar.getInstance().getTime();
        long diff = now.getTime() - date2.getTime();
        Log.d("date", String.valueOf(diff));
        // Each unit is truncated by integer division: 90,061,000 ms gives 90,061 s, 1,501 min, 25
        // h and 1 day, shown as "1 day(s) ago".
        long diffSeconds = diff / 1000;
        long diffMinutes = diffSeconds / 60;
        long diffHours = diffMinutes / 60;
        long diffDays = diffHours / 24;

        String raw = "";

        // The largest nonzero unit wins. Under one second every unit is zero, no branch matches
        // and the text stays empty. A future time gives negative counts, such as "-5 seconds ago".
        if (diffDays != 0L) {
            raw = (diffDays) + (" day(s) ago");
        } else if (diffDays == 0L && diffHours != 0L) {
            raw = (diffHours) + (" hours ago");
        } else if (diffHours == 0L && diffMinutes != 0L) {
            raw = (diffMinutes) + (" minutes ago");
        } else if (diffSeconds != 0L && diffMinutes == 0L) {
            raw = (diffSeconds) + (" seconds ago");
        }
        raw = String.valueOf(raw);
        txtEmergencyCreatedTime.setText(raw);
        


        
        TextView txtEmergencyExpiring = holder.itemView.findViewById(ViewIds.txt_emergency_expiring);
        StringBuilder text = (new StringBuilder()).append("Expiring in ");
   
        Date expiringDate = model.getExpiringDate();
        // The expiry span is measured from the posting time, not from now, so it does not change
        // however long the row stays on screen.
        Date now1 = model.getPostedOn();

        Date now2 = now1;
        long diff1 = 0L;
        String raw1 = "";
        // If either date is null the label reads just "Expiring in ".
        if (now2 != null && expiringDate != null) {
            // Posted at 08:00 and expiring at 20:00 the same day gives 43,200 s, 720 min, 12 h and
            // 0 days, so the label is "Expiring in 12 hours ". The days, hours and seconds texts
            // keep a trailing space; the minutes text does not.
            diff1 = (expiringDate.getTime() - now2.getTime()) / 1000L;
            long seconds = diff1;
            long minutes = seconds / 60L;
            long hours = minutes / 60L;
            long days = hours / 24L;
            if (days != 0L) {
                raw1 = (days) + (" days ");
            } else if (days == 0L && hours != 0L) {
                raw1 = (hours) + (" hours ");
            } else if (hours == 0L && minutes != 0L) {
                raw1 = (minutes) + (" minutes");
            } else if (seconds != 0L && minutes == 0L) {
                raw1 = (seconds) + (" seconds ");
            }
        }

        
        raw1 = String.valueOf(raw1);
        String result1 = text.append(raw1).toString();
        txtEmergencyExpiring.setText(result1);
        


        ImageView imgSupportEmergency = holder.itemView.findViewById(ViewIds.img_btn_support_emergency);
        // Fresh listeners are attached on each bind, so a recycled row acts on the message now
        // bound to it.
        imgSupportEmergency.setOnClickListener(new EmergencyMsgClickListener(holder, model));

        MaterialButton btnDirection = holder.itemView.findViewById(ViewIds.btn_emergency_direction);
        btnDirection.setOnClickListener(new EmergencyDirectionsListener(holder, model));

        MaterialButton btnEmergencyCall = holder.itemView.findViewById(ViewIds.btn_emergency_call);
        btnEmergencyCall.setOnClickListener(new EmergencyCallListener(holder, model));
    }

    @Override
    public final EmergencyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_listitem, parent, false);

        View view = itemView;

        
        return new EmergencyViewHolder(view);
    }

    public EmergencyListAdapter(ArrayList<EmergencyMsgModel> items, EmergencyUrgentActivity activity) {
        super();
        
        this.items = items;
        this.activity = activity;
    }

    /**
     * The cast to T is erased, so the checked exception escapes without being declared; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each holder can return the adapter that created it.
     */
    public final class EmergencyViewHolder extends RecyclerView.ViewHolder {
        public EmergencyViewHolder(View itemView) {
            super(itemView);
        }

        /** Adapter that owns this holder. */
        EmergencyListAdapter getAdapter() {
            return EmergencyListAdapter.this;
        }
    }

}
