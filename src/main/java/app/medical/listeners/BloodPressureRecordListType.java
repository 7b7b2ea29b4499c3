package app.medical.listeners;

import com.obrovan.medical.Model.BloodPressureRecordModel;

import e.f.c.f0.a;

import java.util.List;

/**
 * Subclassing keeps the List<BloodPressureRecordModel> type argument available at runtime through
 * the superclass signature.
 */
public final class BloodPressureRecordListType extends a<List<? extends BloodPressureRecordModel>>  {

    public BloodPressureRecordListType() {
    }
}
