/*
 * Lists medical history title choices, showing the choice code description of each
 * ConfigChoiceModel in a fresh row. Item ids are simply the positions.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrovan.medical.Model.ConfigChoiceModel;
import com.obrovan.medical.R;

import java.util.List;

public class HistoryTitleAdapter extends BaseAdapter {
    public Context context;
    /**
     * This inflater is static and shared. It is replaced by whichever instance was constructed
     * last.
     */
    public static LayoutInflater inflater = null;
    public List<ConfigChoiceModel> model;

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.model.get(i);
    }

    public HistoryTitleAdapter(Context context, List<ConfigChoiceModel> list) {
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
        // A new row is inflated on every call, with no parent, so the root layout params from the
        // XML are not applied.
        View inflate = inflater.inflate(R.layout.medical_history_titles_bottomsheet_listitem, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_history_title);
        ConfigChoiceModel configChoiceModel = this.model.get(i);
        textView.setText(configChoiceModel.getChoiceCodeDesc());
        return inflate;
    }
}
