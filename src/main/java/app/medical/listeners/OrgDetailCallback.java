package app.medical.listeners;

import com.obrovan.medical.Activities.OrgDetail;
import com.obrovan.medical.Model.ReturnModel;

import p.b;
import p.d;
import p.d0;

/**
 * Receives the request's outcome but takes no action on success or failure.
 */
public class OrgDetailCallback implements d<ReturnModel> {

    @Override
    public void a(b<ReturnModel> call, Throwable t) {
    }

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
    }


    public OrgDetailCallback(OrgDetail orgDetail) {
    }
}
