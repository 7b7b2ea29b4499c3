package app.medical.listeners;

import com.obrovan.medical.Model.ReturnModel;

import m.r.c.h_2;

import p.b;
import p.d;
import p.d0;

/**
 * Only rejects null arguments. Otherwise success and failure have no effect.
 */
public final class ValidatedReturnCallback implements d<ReturnModel> {

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
        if (call == null) {
            h_2.a("call");
            throw null;
        }

        if (response == null) {
            h_2.a("response");
            throw null;
        }

    }

    @Override
    public void a(b<ReturnModel> call, Throwable t) {
        if (call == null) {
            h_2.a("call");
            throw null;
        }

        if (t == null) {
            h_2.a("t");
            throw null;
        }

    }

}
