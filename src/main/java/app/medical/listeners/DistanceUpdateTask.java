/*
 * A Runnable, driven by a Handler, that fills in distances for the organizations in MapsActivity's
 * adapter once a current location is known. Each run adds 100 to reservedW and stops retrying once
 * that reaches searchRadius. Without a location it reposts itself after 200 ms, and reservedFlag
 * keeps a run from starting while another is updating.
 */
package app.medical.listeners;

import android.os.Handler;

import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

import app.util.ViewUtils;

public class DistanceUpdateTask implements Runnable {

    public final MapsActivity activity;
    public final Handler handler;

    public DistanceUpdateTask(MapsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // reservedFlag is true only during the update loop below, so an overlapping run exits
        // without changing reservedW.
        if (this.activity.reservedFlag) return;

        this.activity.reservedW += 100;
        // If reservedW starts at 0 and searchRadius is 500, the fifth run brings reservedW to 500
        // and removes the pending callback.
        if (this.activity.searchRadius <=this.activity.reservedW) {
            handler.removeCallbacks(this);
            return;
        }

        // Wait until a current location is known, then fill in missing distances
        if (ViewUtils.lastLocation != null) {
            this.activity.reservedFlag = true;
            int index = 0;
            for (MedicalOrgInfoSpModel orgInfo : this.activity.orgAdapter.orgs) {
                // A distance of -1 marks one not yet computed. Only those entries are computed,
                // and each one's row is refreshed by its position.
                if (orgInfo.getNearDistance() == -1) {
                    double d = ViewUtils.distance(ViewUtils.lastLocation.getLatitude(), orgInfo.getLatLocation(), ViewUtils.lastLocation.getLongitude(), orgInfo.getLonLocation(), 0.0, 0.0);
                    orgInfo.setNearDistance(d);
                    this.activity.orgAdapter.notifyItemChanged(index);
                }
                index++;
            }

            this.activity.reservedFlag = false;
            handler.removeCallbacks(this);
        } else {
            handler.postDelayed(this, 200);
        }
    }
}
