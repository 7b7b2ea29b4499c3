/*
 * LiveData observer for a support action on one emergency message. When the Resource's status has
 * ordinal 0 and its ReturnModel reports success, the message's totalSupports is increased in place
 * and the matching row in the activity's emergency list adapter is refreshed. Other statuses and a
 * false result change nothing.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;
import com.obrovan.medical.Model.ReturnModel;

import app.alert.data.Resource;
import app.medical.ui.EmergencyListAdapter;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencySupportObserver<T> implements androidx.lifecycle.Observer {

    public final EmergencyUrgentActivity activity;
    public final EmergencyMsgModel model;

    public EmergencySupportObserver(EmergencyUrgentActivity activity, EmergencyMsgModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;

        if (resource != null && resource.status.ordinal() == 0) {

            ReturnModel response = (ReturnModel) resource.data;
            // A null response body leaves success null, which throws a NullPointerException rather
            // than being treated as a failure.
            Boolean success = response!= null ? response.isSuccess() : null;
            if (success == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (success) {
                EmergencyMsgModel msg = model;
                msg.setTotalSupports(msg.getTotalSupports() + 1);

                final EmergencyListAdapter adapter = EmergencyUrgentActivity.getEmergencyMsgListAdapter(activity);
                final int id = model.getEmergencyMsgId();
                // The adapter position is found by matching the message id. If no item matches,
                // pos stays -1 and that value is passed to notifyItemChanged.
                int pos = -1;
                int i = 0;
                Iterator<EmergencyMsgModel> mIterator = adapter.items.iterator();
                for (; mIterator.hasNext(); i++) {
                    if (mIterator.next().getEmergencyMsgId() == id) {
                        pos = i;
                        break;
                    }
                }

                EmergencyUrgentActivity.getEmergencyMsgListAdapter(activity).notifyItemChanged(pos);
            }
        }
    }
}
