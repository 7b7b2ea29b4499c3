/*
 * Performs notification setup backed by two boolean preferences files. While is_first_time is
 * unset or true, it marks the first run and enables notifications through AppPreferences, then
 * sets that flag to false. Until fcm_topic_subscription is true, each call subscribes to the
 * Firebase topic named by app_channel. It hands the result to TopicSubscriber, which sets that
 * flag on success. Each check reassigns AppPreferences.preferences, so that field ends up pointing
 * at the last file opened.
 */
package app.alert.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obrovan.medical.R;

public final class FirstRunSetup {
    public Context context;
    public AppPreferences myPref;

    public FirstRunSetup(Context context) {
        this.context = context;
    }

    public final void initializeNotifications() {
        this.myPref = new AppPreferences(this.context);
        AppPreferences appPreferences = this.myPref;
        if ((appPreferences.preferences = appPreferences.context.getSharedPreferences("is_first_time", Context.MODE_PRIVATE)).getBoolean("is_first_time", true)) {
            AppPreferences appPreferences2 = this.myPref;
            appPreferences2.setFirstRun(true);
            AppPreferences appPreferences3 = this.myPref;
            appPreferences3.setNotificationsEnabled(true);
            AppPreferences firstRunPreferences = this.myPref;
            SharedPreferences.Editor editor = (firstRunPreferences.preferences = firstRunPreferences.context.getSharedPreferences("is_first_time", Context.MODE_PRIVATE)).edit();
            editor.putBoolean("is_first_time", false);
            // commit writes synchronously, so the flag is stored before the subscription starts.
            editor.commit();
        }
        AppPreferences appPreferences4 = this.myPref;
        if (!(appPreferences4.preferences = appPreferences4.context.getSharedPreferences("fcm_topic_subscription", Context.MODE_PRIVATE)).getBoolean("fcm_topic_subscription", false)) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            Task<Void> subscribe = messaging.subscribeToTopic(this.context.getString(R.string.app_channel));
            TopicSubscriber<Void> topicSubscriber = new TopicSubscriber<>(this);
            subscribe.addOnCompleteListener(TaskExecutors.MAIN_THREAD, topicSubscriber);
        }
    }
}
