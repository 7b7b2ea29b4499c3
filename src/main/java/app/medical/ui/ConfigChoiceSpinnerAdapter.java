/*
 * Supplies ConfigChoiceModel entries to a spinner-style AdapterView, showing each entry's choice
 * code description as the row text.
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

import java.util.ArrayList;

public class ConfigChoiceSpinnerAdapter extends BaseAdapter {
    public ArrayList<ConfigChoiceModel> items;
    public LayoutInflater inflater;
    public ConfigChoiceSpinnerAdapter(Context context, ArrayList<ConfigChoiceModel> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the entry's config choice id rather than its position, so a selected id
        // can serve directly as the choice's key.
        return items.get(i).getConfigChoiceId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ConfigChoiceModel model = items.get(i);
        // A new row is inflated on every call and the passed-in view is not reused; with a null
        // parent the layout root's params are dropped.
        View spinnerItem = inflater.inflate(R.layout.foodtype_spinner_item, null);
        TextView txtFoodType = (TextView)spinnerItem.findViewById(R.id.txt_food_type);
        txtFoodType.setText(model.getChoiceCodeDesc());

        return spinnerItem;
    }
}
