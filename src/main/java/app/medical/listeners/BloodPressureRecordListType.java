/*
 * A Gson type token that captures List<? extends BloodPressureRecordModel>, so the element type
 * survives erasure when JSON is deserialized.
 */
package app.medical.listeners;

import com.obrovan.medical.Model.BloodPressureRecordModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BloodPressureRecordListType extends TypeToken<List<? extends BloodPressureRecordModel>>  {

    public BloodPressureRecordListType() {
    }
}
