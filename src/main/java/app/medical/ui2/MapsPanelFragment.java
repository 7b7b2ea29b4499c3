/*
 * Bottom sheet that lists the organizations already held by MapsActivity's orgAdapter in a
 * vertical RecyclerView, at 90% of screen height and collapsed on start. onCreateDialog builds the
 * views once and hands that list to a new MapOrgAdapter; later calls return the same dialog.
 */
package app.medical.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.MapOrgAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapsPanelFragment extends BottomSheetDialogFragment {

    public Dialog dialog;
    public BottomSheetBehavior behavior;
    public NestedScrollView scrollView;
    public RecyclerView listRecycler;
    public MapsActivity mapsActivity;

    public MapOrgAdapter medicalAdapter;
    /**
     * Set once onCreateDialog has run; afterwards the stored dialog is returned with its existing
     * list.
     */
    public boolean viewCreated = false;

    public MapsPanelFragment() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (viewCreated) {
            return dialog;
        }
        dialog = super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.mapdetail_bottom_sheet_medical_list_vertical, null);
        LinearLayout root = contentView.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
        layoutParams.height = (int) (0.9 * AppUtils.getScreenHeight());
        root.setLayoutParams(layoutParams);

        dialog.setContentView(contentView);
        // The host must be MapsActivity, whose orgAdapter.orgs supplies the rows.
        mapsActivity = (MapsActivity) getActivity();
        // Read from the content view's parent, which exists only after setContentView.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());

        scrollView = (NestedScrollView) contentView.findViewById(R.id.nestedscrollview_medicalOrgs);
        scrollView.setOnScrollChangeListener(new MapsScrollListener(this));
        listRecycler = contentView.findViewById(R.id.recyclerview_medicalOrgList_bottomSheet_virtical);
        medicalAdapter = new MapOrgAdapter(new ArrayList<MedicalOrgInfoSpModel>(), getActivity());
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listRecycler.setLayoutManager(recyclerViewLayoutManager);
        listRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        listRecycler.setAdapter(medicalAdapter);

        // Rows are taken from the activity's adapter only on the first build, since later calls
        // return early.
        List<MedicalOrgInfoSpModel> list = mapsActivity.orgAdapter.orgs;
        if(medicalAdapter != null) {
            medicalAdapter.addOrgs(list);
            medicalAdapter.notifyDataSetChanged();
        }

        viewCreated = true;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start puts the sheet back in the collapsed state, showing only its peek height.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
