/*
 * Reacts to a province chosen in DistrictListFragment's spinner. It styles the row view that was
 * passed in and refills the district grid from the fragment's full districts list.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ProvinceModel;
import com.obrovan.medical.R;

import app.medical.ui.DistrictGridAdapter;
import app.util.ViewUtils;

import java.util.ArrayList;

public class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {

    public final DistrictListFragment fragment;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public ProvinceSelectListener(DistrictListFragment districtListFragment) {
        fragment = districtListFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Without a view there is nothing to style, and the grid is left unchanged too.
        if (view != null) {
            ProvinceModel province = fragment.provinceAdapter.provinces.get(position);

            ImageView expander = view.findViewById(R.id.img_spinner_province_expander);
            TextView name = view.findViewById(R.id.provinceNameTextView);
            TextView total = view.findViewById(R.id.provinceDistrictTextView);

            expander.setVisibility(View.VISIBLE);

            ViewUtils.highlight(name);
            ViewUtils.highlight(total);

            // show the districts of the chosen province plus the entries without a province
            ArrayList<MedicalOrgByDistrictSpModel> provinceDistricts = new ArrayList<>();
            // fragment.districts must already be set, which showDistricts does before it builds
            // the spinner.
            for (MedicalOrgByDistrictSpModel district : fragment.districts) {
                // Entries with province id -1 pass for every province. For example, entries in
                // provinces 1, 1, 2 and -1 give three entries for province 1.
                if (province.getProvinceId() != district.getProvinceId() && district.getProvinceId() != -1) {
                    continue;
                }
                provinceDistricts.add(district);
            }
            DistrictGridAdapter adapter = fragment.districtAdapter;
            // Only the adapter's copy is replaced; fragment.districts stays whole for the next
            // selection.
            adapter.medOrgCounterList.clear();
            adapter.medOrgCounterList.addAll(provinceDistricts);
            fragment.districtAdapter.notifyDataSetChanged();
            fragment.provincePicker.setSelection(position);
        }
    }
}
