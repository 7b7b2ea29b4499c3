/*
 * Completion listener for the topic subscription that FirstRunSetup starts. On success it sets the
 * fcm_topic_subscription flag so later setups skip subscribing. A failed task changes nothing, so
 * the next initializeNotifications call retries.
 */
package app.alert.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TopicSubscriber<TResult> implements OnCompleteListener<Void> {
    public final FirstRunSetup owner;

    public TopicSubscriber(FirstRunSetup firstRunSetup) {
        this.owner = firstRunSetup;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            AppPreferences myPref = this.owner.myPref;
            // commit stores the flag synchronously before the success is logged.
            SharedPreferences.Editor editor = (myPref.preferences = myPref.context.getSharedPreferences("fcm_topic_subscription", Context.MODE_PRIVATE)).edit();
            editor.putBoolean("fcm_topic_subscription", true);
            editor.commit();
            Log.d("fcm", "subscribed");
        }
    }
}
