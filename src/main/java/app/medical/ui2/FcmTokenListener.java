/*
 * Completion listener for a Firebase instance-id task. On success it copies the token into the
 * owning EmergencyRequestFragment's fcmToken field; an unsuccessful task is ignored and leaves
 * fcmToken as it was.
 */
package app.medical.ui2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {
  public final EmergencyRequestFragment owner;

  public FcmTokenListener(EmergencyRequestFragment holder) {
    owner = holder;
  }

  @Override // com.google.android.gms.tasks.OnCompleteListener
  public final void onComplete(Task<InstanceIdResult> task) {
    if (task == null) {
      Intrinsics.checkNotNullParameter(task, "task");
      throw null;
    } else if (task.isSuccessful()) {
      EmergencyRequestFragment holder = owner;
      InstanceIdResult result = task.getResult();
      // A successful task with a null result throws instead of storing a token. Only a fixed
      // message is logged, never the token itself.
      if (result != null) {
        Intrinsics.checkExpressionValueIsNotNull(result, "task.result!!");
        String token = result.getToken();
        Intrinsics.checkExpressionValueIsNotNull(token, "task.result!!.token");
        holder.fcmToken = token;
        Log.d("fcm", "FCM token received");
        return;
      }
      Intrinsics.throwNpe();
      throw null;
    }
  }
}
