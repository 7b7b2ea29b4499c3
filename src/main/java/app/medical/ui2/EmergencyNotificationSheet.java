/*
 * Bottom sheet with two switches for emergency settings. onCreateView creates the AppPreferences
 * that onViewCreated then needs. onViewCreated attaches EmergencyAlertToggleListener and
 * SettingsSwitchListener and sets each switch from its own SharedPreferences file, read under a
 * key of the same name and defaulting to off. Each read also stores the opened SharedPreferences
 * back into the AppPreferences instance, so its sharedPreferences field ends up pointing at the
 * file read last.
 */
package app.medical.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.alert.data.AppPreferences;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyNotificationSheet extends BottomSheetDialogFragment {
  /**
   * Created in onCreateView from the activity; onViewCreated throws if it is still null.
   */
  public AppPreferences myPreference;
  /**
   * View id to View cache used by findCachedViewById; cleared in onDestroyView.
   */
  public HashMap viewCache;

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (inflater != null) {
      this.myPreference = new AppPreferences(getActivity());
      return inflater.inflate(R.layout.fragment_emergency_notification_bottom_sheet_dialog, container, false);
    }
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    throw null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (view != null) {
      ((Switch) findCachedViewById(ViewIds.switch_emergency_alert_notification)).setOnClickListener(new EmergencyAlertToggleListener(this));
      ((Switch) findCachedViewById(ViewIds.switch_emergency_notification)).setOnClickListener(new SettingsSwitchListener(this));
      Switch alertSwitch = (Switch) findCachedViewById(ViewIds.switch_emergency_alert_notification);
      Intrinsics.checkExpressionValueIsNotNull(alertSwitch, "switch_emergency_alert_notification");
      AppPreferences appPreferences = this.myPreference;
      if (appPreferences != null) {
        // Mode 0 is Context.MODE_PRIVATE. The assignment inside the call leaves
        // appPreferences.sharedPreferences on this file until the next read.
        alertSwitch.setChecked((appPreferences.sharedPreferences = appPreferences.context
            .getSharedPreferences("emergency_alert_notification_setting", 0))
            .getBoolean("emergency_alert_notification_setting", false));
        Switch notificationSwitch = (Switch) findCachedViewById(ViewIds.switch_emergency_notification);
        Intrinsics.checkExpressionValueIsNotNull(notificationSwitch, "switch_emergency_notification");
        AppPreferences appPreferences2 = this.myPreference;
        if (appPreferences2 != null) {
          // Same pattern for the second switch, so afterwards sharedPreferences refers to the
          // emergency_notification_setting file.
          notificationSwitch.setChecked((appPreferences2.sharedPreferences = appPreferences2.context
              .getSharedPreferences("emergency_notification_setting", 0))
              .getBoolean("emergency_notification_setting", false));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("myPreference");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("myPreference");
        throw null;
      }
    } else {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
  }

  /**
   * Cached view lookup by id: returns null and caches nothing while there is no root view, and
   * re-searches ids whose cached entry is null.
   */
  public View findCachedViewById(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(i));
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      this.viewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }
}
