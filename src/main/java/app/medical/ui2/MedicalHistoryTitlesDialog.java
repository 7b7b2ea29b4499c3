/*
 * Bottom sheet that lists medical history title suggestions in a grid and saves a chosen title.
 * onCreateDialog builds the views and the API once, guarded by created, and then calls loadTitles.
 * loadTitles reads the login fields from shared preferences and requests suggestions for a query,
 * which MedicalHistoryTitlesCallback adds to titlesAdapter. submitChoice saves a given
 * ConfigChoiceModel as a title for the stored user, handled by SaveMedicalTitleCallback. Both
 * requests go through pendingCall, so onDismiss cancels whichever request is current.
 */
package app.medical.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrovan.medical.Activities.MedicalHistoryActivity;
import com.obrovan.medical.Model.ConfigChoiceModel;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.R;

import app.alert.data.AppPreferences;
import app.alert.data.AppUtils;
import app.medical.ui.HistoryTitleAdapter;
import app.network.api.UserApi;
import app.medical.network.ServiceLocator;


import java.util.ArrayList;

import retrofit2.Call;

public class MedicalHistoryTitlesDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public BottomSheetBehavior behavior;
    /**
     * Created in onCreateDialog; TitleRetryListener clears it when the token refresh fails.
     */
    public AppPreferences preferences;
    /**
     * Set in onCreateDialog; loadTitles and submitChoice both use it, so neither can run before
     * the dialog is created.
     */
    public UserApi medicalHistoryApi;
    public ProgressBar progressBar;
    public HistoryTitleAdapter titlesAdapter;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public LoginModel loginModel;
    public MedicalHistoryActivity activity;
    /**
     * The most recent request from loadTitles or submitChoice; a new request replaces the
     * reference without cancelling the old one.
     */
    public Call<ReturnModel> pendingCall;
    public GridView titlesGrid;
    /**
     * Set at the end of the first onCreateDialog so later calls return the same dialog without
     * inflating it again or reloading.
     */
    public boolean created=false;
    public LinearLayout emptyLayout;


    /**
     * Static method that takes the dialog explicitly. It reads the host activity's preferences, so
     * the dialog must be attached, and it rebuilds loginModel from the stored values on each call.
     */
    public static void submitChoice(MedicalHistoryTitlesDialog dialog, ConfigChoiceModel choiceModel){

        SharedPreferences sharedPref = dialog.getActivity().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
        String uName = sharedPref.getString("uName",null);
        String eId = sharedPref.getString("eId",null);
        // Missing entries fall back to the defaults given: user detail 0 and medical organization
        // -1.
        int uDetailId = sharedPref.getInt("uDetailId",0);
        String token = sharedPref.getString("token","");
        String rtoken = sharedPref.getString("rToken","");
        int medicalOrgId= sharedPref.getInt("medicalOrgId",-1);
        dialog.loginModel = new LoginModel(eId,uDetailId,uName,token,rtoken);
        dialog.loginModel.setMedicalOrgId(medicalOrgId);

        UserMedicalHistoryTitleModel model = new UserMedicalHistoryTitleModel();
        model.setConfigChoiceMedHistoryId(choiceModel.getConfigChoiceId());
        model.setMedHistoryTitle(choiceModel.getChoiceCodeDesc());
        // The user detail id comes from the stored login, not from the choice.
        model.setUserDetailId(dialog.loginModel.getUserDetailId());

        // The stored token goes first in the save call; the result is handled by
        // SaveMedicalTitleCallback along with the choice.
        dialog.pendingCall =dialog.medicalHistoryApi.saveMedicalHistoryTitle(dialog.loginModel.getToken(),model);
        dialog.pendingCall.enqueue(new SaveMedicalTitleCallback(dialog,choiceModel));
    }


   public MedicalHistoryTitlesDialog() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the existing dialog, so the views, adapter and first load are set up only once
        // per instance.
        if(created) return  dialog;

        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_medicalhistory_titles, null);


        preferences = new AppPreferences(getActivity());
        medicalHistoryApi = ServiceLocator.getClient().create(UserApi.class);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout
                .getLayoutParams();
        // For example, a screen height of 2000 gives a root height of 1800.
        params.height = (int) (AppUtils.getScreenHeight() * 0.9);
        linearLayout.setLayoutParams(params);
        dialog.setContentView(view);
        behavior = BottomSheetBehavior.from((View) view.getParent());
        // The host must be a MedicalHistoryActivity, otherwise this cast throws.
        activity = (MedicalHistoryActivity)getActivity();

        progressBar=view.findViewById(R.id.my_progressBar);
        emptyLayout = view.findViewById(R.id.layout_noItem);
        titlesGrid=view.findViewById(R.id.medicineBottom_gridView_history_titles);
        titlesGrid.setOnItemClickListener(new ConfigChoiceClickListener(this));

        // Starts empty; MedicalHistoryTitlesCallback appends suggestions to its list.
        titlesAdapter = new HistoryTitleAdapter(getActivity(),new ArrayList<>());
        titlesGrid.setAdapter(titlesAdapter);

        // The first request uses an empty query.
        loadTitles("");

        created=true;
        return dialog;
    }

    public final void loadTitles(String q) {

        progressBar.setVisibility(View.VISIBLE);
        // Reads the stored login again on every call, so each request carries the token that is
        // currently saved.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
        String uName = sharedPref.getString("uName",null);
        String eId = sharedPref.getString("eId",null);
        int uDetailId = sharedPref.getInt("uDetailId",0);
        String token = sharedPref.getString("token","");
        String rtoken = sharedPref.getString("rToken","");
        int medicalId= sharedPref.getInt("medicalOrgId",-1);
        loginModel = new LoginModel(eId,uDetailId,uName,token,rtoken);
        loginModel.setMedicalOrgId(medicalId);


        pendingCall = medicalHistoryApi.getMedicalHistorySuggestions(loginModel.getToken(),q);
        // The query is passed along so the callback can repeat it after a token refresh.
        pendingCall.enqueue(new MedicalHistoryTitlesCallback(this,q));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // pendingCall is set by the loadTitles call in onCreateDialog, so it exists once the
        // dialog has been created; this stops whichever request is still in flight.
        pendingCall.cancel();

        super.onDismiss(dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        // behavior is set in onCreateDialog before onStart, so the sheet opens fully expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Static entry point that TitleRetryListener uses to repeat a load with a stored query.
     */
    public static void reloadTitles(MedicalHistoryTitlesDialog dialog, String q) {
        dialog.loadTitles(q);
    }
}
