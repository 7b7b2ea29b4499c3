/*
 * Fills a spinner with provinces, each shown with its image, name and district count. getItemId
 * returns the province id, not the position, so a spinner's selected id is the province id itself.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrovan.medical.Model.ProvinceModel;
import com.obrovan.medical.R;

import java.util.ArrayList;

public class ProvinceSpinnerAdapter extends BaseAdapter {
    /**
     * Unlike the other grid adapters, this inflater belongs to the instance and is not shared.
     */
    public LayoutInflater inflater;
    public ArrayList<ProvinceModel> provinces;

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.provinces.get(i);
    }

    public ProvinceSpinnerAdapter(Context context, ArrayList<ProvinceModel> arrayList) {
        this.provinces = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.provinces.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Returning the province id lets callers read the chosen province straight from the
        // spinner's selected item id.
        return this.provinces.get(i).getProvinceId();
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProvinceModel provinceModel = this.provinces.get(i);
        // A new row is inflated each time with no parent. The district line is then formatted from
        // the districts_count string resource with the province's district count.
        View inflate = this.inflater.inflate(R.layout.spinner_item, (ViewGroup) null, false);
        ((ImageView) inflate.findViewById(R.id.provinceImageView)).setImageResource(provinceModel.getProvinceImage());
        ((TextView) inflate.findViewById(R.id.provinceNameTextView)).setText(provinceModel.getProvinceName());
        ((TextView) inflate.findViewById(R.id.provinceDistrictTextView)).setText(inflate.getContext().getString(R.string.districts_count, Integer.valueOf(provinceModel.getProvinceTotalDistrict())));
        return inflate;
    }
}
