/*
 * Supplies facility rows to an AdapterView; each row shows a facility name and how many medical
 * stores offer it. Every getView call builds a fresh row from the facilities list.
 */
package app.medical.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrovan.medical.Model.FacilitiesInDistrictSpModel;
import com.obrovan.medical.R;

import java.util.List;

public class FacilitiesAdapter2 extends BaseAdapter {

    public List<FacilitiesInDistrictSpModel> facilities;
    /**
     * Static, so a single inflater is shared by all instances and is replaced by each constructor
     * call with one from the latest activity.
     */
    public static LayoutInflater inflater = null;
    public Context mContext;

    public FacilitiesAdapter2(Activity a, List<FacilitiesInDistrictSpModel> facilities) {
        this.facilities = facilities;

        this.mContext = a;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return facilities.size();
    }

    @Override
    public Object getItem(int position) {
        return facilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow its facility if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Inflating with a null
        // parent means the item layout's root layout params are not applied.
        View v = inflater.inflate(R.layout.mapdetail_bottomsheet_listitem_services, null);
        TextView name = v.findViewById(R.id.txt_service_name);
        TextView availableMedicals = v.findViewById(R.id.txt_available_in);
        FacilitiesInDistrictSpModel facility = facilities.get(position);
        name.setText(facility.getFacilityName());
        // A medical count of 3 displays "Available in 3 Medical store"; the wording is not
        // pluralised.
        availableMedicals.setText("Available in " + facility.getMedicalCount() + " Medical store");
        return v;
    }

}
