/*
 * Lists doctor specializations, each with its name and a line telling in how many medical stores
 * it is available. Every call to getView inflates a new row, and item ids are the positions.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.R;

import java.util.List;

public class SpecializationListAdapter extends BaseAdapter {
    public Context context;
    /**
     * This inflater is static and shared, and it is replaced by the most recently constructed
     * instance.
     */
    public static LayoutInflater inflater = null;
    public List<DocSpecializationSpModel> model;

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.model.get(i);
    }

    public SpecializationListAdapter(Context context, List<DocSpecializationSpModel> list) {
        this.model = list;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.model.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        // No parent is given, so the XML root's layout params are not applied to the row.
        View inflate = inflater.inflate(R.layout.mapdetail_bottomsheet_listitem_specialization, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_spec_name);
        ((TextView) inflate.findViewById(R.id.txt_available_in)).setText("Available in " + this.model.get(i).getMedicalCount() + " Medical store");
        // With a medical count of 2, the availability line above reads "Available in 2 Medical
        // store".
        DocSpecializationSpModel docSpecializationSpModel = this.model.get(i);
        textView.setText(docSpecializationSpModel.getDocSpecialization());
        return inflate;
    }
}
