/*
 * Shows the stored user's medical history titles in a list and lets a title be deleted, both
 * through UserApi. onCreate sets up the toolbar, the listeners and an initially empty
 * MedicalHistoryAdapter2, then calls fetchMedicalHistory. Both fetchMedicalHistory and
 * deleteMedicalHistory rebuild activeUser from the saved login preferences and send its token with
 * the request. Each handles the reply in an enqueued Retrofit callback. An unauthorized reply
 * calls AppUtils.refreshToken and, if that succeeds, runs the same operation again. A fetch
 * replaces the adapter's histories list as a whole, while a delete removes the matching entry in
 * place.
 */
package com.obrovan.medical.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import app.resource.ids.ViewIds;
import app.medical.listeners.KeyboardDismissActivity;
import app.medical.listeners.MedicalHistoryClickListener;
import app.medical.listeners.MedicalHistoryRefreshListener;
import app.medical.ui.MedicalHistoryAdapter2;
import app.network.api.UserApi;
import app.alert.data.AppUtils;
import app.alert.data.RefreshCallback;
import app.medical.network.ServiceLocator;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MedicalHistoryActivity extends KeyboardDismissActivity {
    
    /**
     * Used by both requests, and also passed to AppUtils.refreshToken when a reply is
     * unauthorized.
     */
    public UserApi userMedicalApiInterface;
    /**
     * Created once in onCreate before the first fetch. Both callbacks edit its histories list
     * directly and then notify it, so it must exist before any reply arrives.
     */
    public MedicalHistoryAdapter2 medicalHistoryTitleAdapter;
    /**
     * Rebuilt from preferences at the start of every fetch and delete rather than kept from
     * sign-in, so each request uses whatever token is stored at that moment.
     */
    public LoginModel activeUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_history);

        // Must be set before fetchMedicalHistory runs at the end of onCreate, since the request is
        // sent through it.
        userMedicalApiInterface = (UserApi) ServiceLocator.getInstance().create(UserApi.class);

        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setTitle("Upload Report");
        }

        findCachedView(ViewIds.btn_add_history_title).setOnClickListener(new MedicalHistoryClickListener(this));
        ((SwipeRefreshLayout) findCachedView(ViewIds.pullToRefresh)).setOnRefreshListener(new MedicalHistoryRefreshListener(this));
        
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed
        // order.
        LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);

        // The adapter starts empty; rows only arrive through the fetch callback.
        medicalHistoryTitleAdapter = new MedicalHistoryAdapter2(new ArrayList<>(), this);
        
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerview_medical_history_title);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(medicalHistoryTitleAdapter);

        // Called last so that the adapter and RecyclerView are in place when the reply updates
        // them.
        fetchMedicalHistory();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }


    /**
     * Loads the history titles for the stored user and fills the list. It is also the retry path
     * after a token refresh, through reloadHistory.
     */
    public final void fetchMedicalHistory() {

        // Mode 0 is Context.MODE_PRIVATE. Missing keys fall back to null, 0 or -1, so a LoginModel
        // is still built and the request is still sent with those fallback values.
        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);

        String name = sharedPreferences.getString("uName", null);
        String employeeId = sharedPreferences.getString("eId", null);
        int userDetailId = sharedPreferences.getInt("uDetailId", 0);
        String token = sharedPreferences.getString("token", "");
        String rToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);

        LoginModel userPref = new LoginModel(employeeId, userDetailId, name, token, rToken);
        userPref.setMedicalOrgId(medicalOrgId);

        activeUser = userPref;

        // The spinner is hidden at the top of both onResponse and onFailure, so every reply path
        // clears it.
        ViewUtils.show(findCachedView(ViewIds.my_progressBar));

        // The request body carries only the user detail id.
        UserMedicalHistoryTitleModel userMedicalHistoryTitleModel = new UserMedicalHistoryTitleModel();

        userMedicalHistoryTitleModel.setUserDetailId(activeUser.getUserDetailId());

        userMedicalApiInterface.getAllMedicalHistoryTitles(activeUser.getToken(), userMedicalHistoryTitleModel).enqueue(new Callback<ReturnModel>() {

            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {

                ViewUtils.hide(findCachedView(ViewIds.my_progressBar));

                // Retrofit leaves body() null for non-2xx replies, so HTTP errors also land here
                // as "server not available". The authorization check below is only reached for
                // replies that carried a body.
                if (response.body() == null) {
                    String msg = getString(R.string.error_server_not_available);
                    ViewUtils.showMessage(msg, MedicalHistoryActivity.this, false, 1);
                    return;
                }

                else if (AppUtils.isUnauthorized(response)) {
                    // Refresh the session and load the list again
                    MedicalHistoryActivity activity = MedicalHistoryActivity.this;

                    UserApi userMedicalApiInterface = activity.userMedicalApiInterface;
                    // A failed refresh does nothing more, leaving the spinner hidden and the list
                    // as it was. A successful one runs the whole fetch again, which reads the
                    // preferences anew.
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
                    ReturnModel responseBody = response.body();
                    if (responseBody.isSuccess()) {

                        // Gson needs the element type at run time because Java generics are
                        // erased, hence the anonymous TypeToken subclass.
                        Type userMedicalHistoryType = new TypeToken<List<? extends UserMedicalHistoryTitleModel>>() {}.getType();
                        String returnData = responseBody.getReturnData();
                        
                        List<UserMedicalHistoryTitleModel> medicalHistoryTitleList = AppUtils.<UserMedicalHistoryTitleModel>fromJsonList(userMedicalHistoryType, returnData);
                        MedicalHistoryActivity activity = MedicalHistoryActivity.this;
                        
                        MedicalHistoryAdapter2 medicalHistoryTitleAdapter = activity.medicalHistoryTitleAdapter;
                        
                        // An empty reply while rows are already shown falls to the else branch.
                        // That branch clears the rows and leaves an empty list visible instead of
                        // the no-item layout.
                        if (medicalHistoryTitleList.isEmpty() && medicalHistoryTitleAdapter.getItemCount() == 0) {
                            ViewUtils.show(activity.findCachedView(ViewIds.layout_noItem));
                            ViewUtils.hide(activity.findCachedView(ViewIds.recyclerview_medical_history_title));
                        } else {
                            ViewUtils.hide(activity.findCachedView(ViewIds.layout_noItem));
                            ViewUtils.show(activity.findCachedView(ViewIds.recyclerview_medical_history_title));
                           
                            // Every returned title gets the user detail id taken from the
                            // preferences, overwriting the value the server sent.
                            for (UserMedicalHistoryTitleModel userMedicalHistoryTitleModel : medicalHistoryTitleList) {
                                LoginModel loginModel = activity.activeUser;
                                userMedicalHistoryTitleModel.setUserDetailId(loginModel.getUserDetailId());
                            }
                          
                            // Clearing and then adding replaces the whole list, so repeated
                            // fetches never duplicate rows. For example, 3 old titles and 2
                            // returned ones leave 2.
                            medicalHistoryTitleAdapter.histories.clear();
                            medicalHistoryTitleAdapter.histories.addAll(medicalHistoryTitleList);
                            medicalHistoryTitleAdapter.notifyDataSetChanged();
                        }
                    } else {
                        
                        // When the reply reports success false, the server's own message is shown
                        // and the list is left untouched.
                        String returnData = responseBody.getMessage();
                        ViewUtils.showMessage(returnData, MedicalHistoryActivity.this, false, 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                ViewUtils.hide(findCachedView(ViewIds.my_progressBar));
                // Separates being offline from a failed call, so the user sees the no-internet
                // text instead of the server error.
                if (!ViewUtils.isNetworkAvailable((Context) MedicalHistoryActivity.this)) {
                    showNoInternetMessage();
                    return;
                }
                String msg = getString(R.string.error_server_not_available);
                ViewUtils.showMessage(msg, MedicalHistoryActivity.this, false, 1);
            }
        });
    }

    /**
     * Deletes one title on the server and, on success, removes it from the list. Only the passed
     * title's id is used; the user detail id comes from the preferences.
     */
    public final void deleteMedicalHistory(UserMedicalHistoryTitleModel userMedicalHistoryTitleModel) {

        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);
        String name = sharedPreferences.getString("uName", null);
        String employeeId = sharedPreferences.getString("eId", null);
        int userDetailId = sharedPreferences.getInt("uDetailId", 0);
        String token = sharedPreferences.getString("token", "");
        String rToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);

        LoginModel userModel = new LoginModel(employeeId, userDetailId, name, token, rToken);
        userModel.setMedicalOrgId(medicalOrgId);

        activeUser = userModel;
        UserMedicalHistoryTitleModel deleteMedicalHistory = new UserMedicalHistoryTitleModel();
        
        deleteMedicalHistory.setUserMedicalHistoryId(userMedicalHistoryTitleModel.getUserMedicalHistoryId());
        deleteMedicalHistory.setUserDetailId(activeUser.getUserDetailId());

        userMedicalApiInterface.deleteMedicalHistoryTitle(activeUser.getToken(), deleteMedicalHistory).enqueue(new Callback<ReturnModel>() {

            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {

                // Unlike the fetch, this request shows no spinner, so its error paths only need to
                // show a message.
                if (response.body() == null) {
                    String msg = getString(R.string.error_server_not_available);
                    ViewUtils.showMessage(msg, MedicalHistoryActivity.this, false, 1);
                    return;
                } else if (AppUtils.isUnauthorized(response)) {
                    // Refresh the session and retry the deletion
                    MedicalHistoryActivity activity = MedicalHistoryActivity.this;
                    UserApi userMedicalApiInterface = activity.userMedicalApiInterface;
                    // On success the same delete is sent again with the original title; a failed
                    // refresh drops the delete without a message.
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
                    ReturnModel responseBody = response.body();

                    if (responseBody.isSuccess()) {
                        MedicalHistoryAdapter2 medicalHistoryTitleAdapter = MedicalHistoryActivity.this.medicalHistoryTitleAdapter;
                        int index = 0;
                        
                        // index tracks the adapter position of the current entry, so
                        // notifyItemRemoved can animate just that row.
                        for (UserMedicalHistoryTitleModel userMedicalHistoryTitleModel2 : medicalHistoryTitleAdapter.histories) {
                            
                            // Entries are matched by history id, so the passed title need not be
                            // the same object as the list entry.
                            if (userMedicalHistoryTitleModel2.getUserMedicalHistoryId() == userMedicalHistoryTitleModel.getUserMedicalHistoryId()) {
                               
                                // The break right after removal stops the for-each loop before its
                                // iterator advances over the changed list, which would throw
                                // ConcurrentModificationException.
                                medicalHistoryTitleAdapter.histories.remove(userMedicalHistoryTitleModel2);
                                medicalHistoryTitleAdapter.notifyItemRemoved(index);
                                break;
                               
                            } else {
                                index++;
                            }
                        }

                        // Runs whether or not a match was found, so the whole list is redrawn in
                        // both cases.
                        medicalHistoryTitleAdapter.notifyDataSetChanged();
                        return;

                    } else {
                        ReturnModel body = response.body();
                        String message = body.getMessage();
                        ViewUtils.showMessage(message, MedicalHistoryActivity.this, false, 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                if (!ViewUtils.isNetworkAvailable((Context) MedicalHistoryActivity.this)) {
                    showNoInternetMessage();
                    return;
                }
                String msg = getString(R.string.error_server_not_available);
                ViewUtils.showMessage(msg, MedicalHistoryActivity.this, false, 1);
            }
        });
    }

    /**
     * Static helper that just runs fetchMedicalHistory on the given activity; the refresh callback
     * uses it to reload.
     */
    public static final void reloadHistory(MedicalHistoryActivity activity) {
        activity.fetchMedicalHistory();
    }

    /**
     * Shared by both onFailure handlers when no network is available.
     */
    public final void showNoInternetMessage() {
        String msg = getString(R.string.no_internet);
        ViewUtils.showMessage(msg, this, false, 1);
    }

    /**
     * Raw map from boxed view id to View, created on first use by findCachedView.
     */
    public HashMap viewCache;

    // Looks a view up once and keeps it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A stored null also reads back as null, so an id missing from the layout is searched
        // again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

}
