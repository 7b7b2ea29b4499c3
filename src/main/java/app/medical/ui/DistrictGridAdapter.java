/*
 * Fills a grid of districts, each showing its name and a count badge. A special entry with config
 * district id -1 is drawn with a location icon and no badge. A tap needs the fragment's
 * HomeActivity. Offline, it asks that activity to set up its layout again. Online, it starts
 * MapsActivity with the tapped model as a serializable extra, and first flags the special entry as
 * a nearby request.
 */
package app.medical.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

import app.medical.ui2.DistrictListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DistrictGridAdapter extends BaseAdapter {
    /**
     * This inflater is static and shared across instances. Each constructor replaces it using the
     * fragment's activity, so the fragment must already be attached when the adapter is built.
     */
    public static LayoutInflater inflater;
    public DistrictListFragment fragment;
    public List<MedicalOrgByDistrictSpModel> medOrgCounterList;

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.medOrgCounterList.get(i);
    }

    public DistrictGridAdapter(DistrictListFragment districtListFragment, List<MedicalOrgByDistrictSpModel> list) {
        this.medOrgCounterList = list;
        this.fragment = districtListFragment;
        inflater = (LayoutInflater) districtListFragment.getActivity().getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.medOrgCounterList.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.category_gridview_category_medical, null);
        TextView textView = (TextView) inflate.findViewById(R.id.district_name);
        TextView textView2 = (TextView) inflate.findViewById(R.id.badge_notification_2);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.district_img);
        final MedicalOrgByDistrictSpModel medicalOrgByDistrictSpModel = this.medOrgCounterList.get(i);
        textView.setText(medicalOrgByDistrictSpModel.getDistrictName());
        // The badge text is the model's getFutsalCount value.
        textView2.setText(String.valueOf(medicalOrgByDistrictSpModel.getFutsalCount()));
        // Rows are freshly inflated on every call, so only the -1 entry changes its image and
        // hides the badge. The other rows keep the layout's default image and a visible badge.
        if (medicalOrgByDistrictSpModel.getConfigDistrictId() == -1) {
            imageView.setImageResource(android.R.drawable.ic_menu_mylocation);
            textView2.setVisibility(8);
        }
        inflate.setOnClickListener(view2 -> {
            // getActivity returns null when the fragment is not attached. In that case this click
            // ends in the throw below instead of navigating.
            HomeActivity homeActivity = (HomeActivity) fragment.getActivity();
            if (homeActivity != null) {
                if (medicalOrgByDistrictSpModel != null) {
                    // When offline, setupLayout is called and no activity is started.
                    if (!app.util.ViewUtils.isNetworkAvailable((Context) homeActivity)) {
                        homeActivity.setupLayout();
                        return;
                    }
                    // The nearby flag is set on the list's own model object, so it stays set on
                    // that entry for later taps and views.
                    if (medicalOrgByDistrictSpModel.getConfigDistrictId() == -1) {
                        medicalOrgByDistrictSpModel.setNearBy(true);
                    }
                    Intent intent = new Intent(homeActivity, MapsActivity.class);
                    Bundle bundle = new Bundle();
                    // The extra key is read from a string resource, and MapsActivity has to use
                    // the same resource to read the district back.
                    String string = homeActivity.getString(R.string.intent_district_key);
                    bundle.putSerializable(string, medicalOrgByDistrictSpModel);
                    intent.putExtras(bundle);
                    homeActivity.startActivity(intent);
                    return;
                }
                Intrinsics.checkNotNullParameter(medicalOrgByDistrictSpModel, "model");
                throw null;
            }
            throw null;
        });
        return inflate;
    }
}
