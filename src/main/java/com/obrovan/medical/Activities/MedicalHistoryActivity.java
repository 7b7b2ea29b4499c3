package com.obrovan.medical.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.R;

import app.common.generated.helpers.SharedCalls;
import e.f.a.c.y.u;
import e.f.c.f0.a;

import app.resource.ids.ViewIds;
import app.medical.listeners.KeyboardDismissActivity;
import app.medical.listeners.MedicalHistoryClickListener;
import app.medical.listeners.MedicalHistoryRefreshListener;
import app.medical.ui.MedicalHistoryAdapter2;
import app.network.api.UserApi;
import app.alert.data.AppUtils;
import app.alert.data.RefreshCallback;
import app.medical.core.network.ServiceLocator;

import h.t.d.k_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import p.b;
import p.d;
import p.d0;

/**
 * Lists the stored user's medical history titles. It loads them on create, deletes them one at a
 * time, and reruns either request after a session refresh.
 */
public final class MedicalHistoryActivity extends KeyboardDismissActivity {
    
    public UserApi userMedicalApiInterface;
    public MedicalHistoryAdapter2 medicalHistoryTitleAdapter;
    public LoginModel activeUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call; an earlier lookup would find no
        // views.
        setContentView(R.layout.activity_medical_history);

        // Created once here; the refresh callbacks below reuse this same instance.
        userMedicalApiInterface = (UserApi) ServiceLocator.getInstance().a(UserApi.class);

        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        a(toolbar);

        h.b.k.a actionBar = i();
        if (actionBar != null) {
            actionBar.c(true);
        }

        h.b.k.a actionBar2 = i();
        if (actionBar2 != null) {
            actionBar2.b("Upload Report");
        }

        findCachedView(ViewIds.btn_add_history_title).setOnClickListener(new MedicalHistoryClickListener(this));
        ((SwipeRefreshLayout) findCachedView(ViewIds.pullToRefresh)).setOnRefreshListener(new MedicalHistoryRefreshListener(this));
        
        LinearLayoutManager llm = new LinearLayoutManager(1, false);

        // Starts empty; fetchMedicalHistory fills it once the reply arrives.
        medicalHistoryTitleAdapter = new MedicalHistoryAdapter2(new ArrayList<>(), this);
        
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerview_medical_history_title);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new k_2());
        recyclerView.setAdapter(medicalHistoryTitleAdapter);

        fetchMedicalHistory();
    }

    @Override
    public boolean j() {
        i.a();
        return true;
    }


    /**
     * Rebuilds activeUser from preferences on every call, so a rerun after a refresh sends
     * whatever token is stored at that moment.
     */
    public final void fetchMedicalHistory() {

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);

        String name = sharedPreferences.getString("uName", null);
        String employeeId = sharedPreferences.getString("eId", null);
        // Missing keys fall back to 0 for uDetailId, "" for the tokens and -1 for medicalOrgId, so
        // the request still goes out without a stored login.
        int userDetailId = sharedPreferences.getInt("uDetailId", 0);
        String token = sharedPreferences.getString("token", "");
        String rToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);

        LoginModel userPref = SharedCalls.createLoginModel(employeeId, userDetailId, name, token, rToken);
        userPref.setMedicalOrgId(medicalOrgId);

        activeUser = userPref;

        u.e(findCachedView(ViewIds.my_progressBar));

        UserMedicalHistoryTitleModel userMedicalHistoryTitleModel = new UserMedicalHistoryTitleModel();

        userMedicalHistoryTitleModel.setUserDetailId(activeUser.getUserDetailId());

        userMedicalApiInterface.getAllMedicalHistoryTitles(activeUser.getToken(), userMedicalHistoryTitleModel).a(new d<ReturnModel>() {

            @Override
            public void a(b<ReturnModel> call, d0<ReturnModel> response) {

                u.c(findCachedView(ViewIds.my_progressBar));

                // This runs before the unauthorized check, so a reply reaching that check or the
                // else branch always has response.b set.
                if (response.b == null) {
                    String msg = getString(R.string.error_server_not_available);
                    u.a(msg, MedicalHistoryActivity.this, false, 1, 0, 8);
                    return;
                }

                else if (AppUtils.isUnauthorized(response)) {
                    // Refresh the session and load the list again
                    MedicalHistoryActivity activity = MedicalHistoryActivity.this;

                    // On a successful refresh the whole list is requested again. On a failed
                    // refresh nothing further happens.
                    UserApi userMedicalApiInterface = activity.userMedicalApiInterface;
                    AppUtils.refreshToken(activity, userMedicalApiInterface, new RefreshCallback() {
                        @Override
                        public void onRefreshFailed() {
                        }

                        @Override
                        public void onRefreshSucceeded() {
                            reloadHistory(MedicalHistoryActivity.this);
                        }
                    });
                }

                else {
                    ReturnModel responseBody = response.b;
                    if (responseBody.isSuccess()) {

                        // The empty anonymous subclass keeps List<? extends
                        // UserMedicalHistoryTitleModel> in its class signature, which erasure
                        // would drop from a plain class literal.
                        Type userMedicalHistoryType = new a<List<? extends UserMedicalHistoryTitleModel>>() {}.b;
                        String returnData = responseBody.getReturnData();
                        
                        List<UserMedicalHistoryTitleModel> medicalHistoryTitleList = (List<UserMedicalHistoryTitleModel>) AppUtils.fromJsonList(userMedicalHistoryType, returnData);
                        MedicalHistoryActivity activity = MedicalHistoryActivity.this;
                        
                        MedicalHistoryAdapter2 medicalHistoryTitleAdapter = activity.medicalHistoryTitleAdapter;
                        
                        // The empty layout is used only when the reply is empty and a() is 0. An
                        // empty reply while a() is nonzero goes to the else branch, which clears
                        // the rows and still shows the list view.
                        if (medicalHistoryTitleList.isEmpty() && medicalHistoryTitleAdapter.a() == 0) {
                            u.e(activity.findCachedView(ViewIds.layout_noItem));
                            u.c(activity.findCachedView(ViewIds.recyclerview_medical_history_title));
                        } else {
                            u.c(activity.findCachedView(ViewIds.layout_noItem));
                            u.e(activity.findCachedView(ViewIds.recyclerview_medical_history_title));
                           
                            // Every row is stamped with the active user's detail id, whatever the
                            // server sent for it.
                            for (UserMedicalHistoryTitleModel userMedicalHistoryTitleModel : medicalHistoryTitleList) {
                                LoginModel loginModel = activity.activeUser;
                                userMedicalHistoryTitleModel.setUserDetailId(loginModel.getUserDetailId());
                            }
                          
                            // The list is replaced rather than appended, so a pull-to-refresh does
                            // not duplicate rows.
                            medicalHistoryTitleAdapter.histories.clear();
                            medicalHistoryTitleAdapter.histories.addAll(medicalHistoryTitleList);
                            medicalHistoryTitleAdapter.a_4.b();
                        }
                    } else {
                        
                        // When isSuccess is false, the server's own message is shown.
                        String returnData = responseBody.getMessage();
                        u.a(returnData, MedicalHistoryActivity.this, false, 1, 0, 8);
                    }
                }
            }

            @Override
            public void a(b<ReturnModel> call, Throwable t) {
                u.c(findCachedView(ViewIds.my_progressBar));
                // When u.a returns false, the no-internet text replaces the server error.
                if (!u.a((Context) MedicalHistoryActivity.this)) {
                    showNoInternetMessage();
                    return;
                }
                String msg = getString(R.string.error_server_not_available);
                u.a(msg, MedicalHistoryActivity.this, false, 1, 0, 8);
            }
        });
    }

    /**
     * Only the history id and the current user's detail id are sent, not the whole passed model. A
     * session refresh retries with the same model.
     */
    public final void deleteMedicalHistory(UserMedicalHistoryTitleModel userMedicalHistoryTitleModel) {

        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);
        String name = sharedPreferences.getString("uName", null);
        String employeeId = sharedPreferences.getString("eId", null);
        int userDetailId = sharedPreferences.getInt("uDetailId", 0);
        String token = sharedPreferences.getString("token", "");
        String rToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);

        LoginModel userModel = SharedCalls.createLoginModel(employeeId, userDetailId, name, token, rToken);
        userModel.setMedicalOrgId(medicalOrgId);

        activeUser = userModel;
        UserMedicalHistoryTitleModel deleteMedicalHistory = new UserMedicalHistoryTitleModel();
        
        deleteMedicalHistory.setUserMedicalHistoryId(userMedicalHistoryTitleModel.getUserMedicalHistoryId());
        deleteMedicalHistory.setUserDetailId(activeUser.getUserDetailId());

        userMedicalApiInterface.deleteMedicalHistoryTitle(activeUser.getToken(), deleteMedicalHistory).a(new d<ReturnModel>() {

            @Override
            public void a(b<ReturnModel> call, d0<ReturnModel> response) {

                if (response.b == null) {
                    String msg = getString(R.string.error_server_not_available);
                    u.a(msg, MedicalHistoryActivity.this, false, 1, 0, 8);
                    return;
                } else if (AppUtils.isUnauthorized(response)) {
                    // Refresh the session and retry the deletion
                    MedicalHistoryActivity activity = MedicalHistoryActivity.this;
                    UserApi userMedicalApiInterface = activity.userMedicalApiInterface;
                    AppUtils.refreshToken(activity, userMedicalApiInterface, new RefreshCallback() {
                        @Override
                        public void onRefreshFailed() {
                        }

                        @Override
                        public void onRefreshSucceeded() {
                            deleteMedicalHistory(userMedicalHistoryTitleModel);
                        }
                    });
                } else {
                    ReturnModel responseBody = response.b;

                    if (responseBody.isSuccess()) {
                        MedicalHistoryAdapter2 medicalHistoryTitleAdapter = MedicalHistoryActivity.this.medicalHistoryTitleAdapter;
                        int index = 0;
                        
                        // index tracks the position of the current row. If no id matches, nothing
                        // is removed and index ends equal to the list size.
                        for (UserMedicalHistoryTitleModel userMedicalHistoryTitleModel2 : medicalHistoryTitleAdapter.histories) {
                            
                            if (userMedicalHistoryTitleModel2.getUserMedicalHistoryId() == userMedicalHistoryTitleModel.getUserMedicalHistoryId()) {
                               
                                // The break right after remove stops the for-each before its
                                // iterator advances again, which would otherwise throw
                                // ConcurrentModificationException.
                                medicalHistoryTitleAdapter.histories.remove(userMedicalHistoryTitleModel2);
                                medicalHistoryTitleAdapter.e(index);
                                break;
                               
                            } else {
                                index++;
                            }
                        }

                        // Runs even when no row matched.
                        medicalHistoryTitleAdapter.a_4.b();
                        return;

                    } else {
                        ReturnModel body = response.b;
                        String message = body.getMessage();
                        u.a(message, MedicalHistoryActivity.this, false, 1, 0, 8);
                    }
                }
            }

            @Override
            public void a(b<ReturnModel> call, Throwable t) {
                if (!u.a((Context) MedicalHistoryActivity.this)) {
                    showNoInternetMessage();
                    return;
                }
                String msg = getString(R.string.error_server_not_available);
                u.a(msg, MedicalHistoryActivity.this, false, 1, 0, 8);
            }
        });
    }

    /**
     * Static entry point used by the refresh callback to rerun the fetch.
     */
    public static final void reloadHistory(MedicalHistoryActivity activity) {
        activity.fetchMedicalHistory();
    }

    public final void showNoInternetMessage() {
        String msg = getString(R.string.no_internet);
        u.a(msg, this, false, 1, 0, 8);
    }

    public HashMap viewCache;

    // Looks a view up once and keeps it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

}
