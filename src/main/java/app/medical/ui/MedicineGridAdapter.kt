/*
 * Feeds a grid with one cell per entry of drugList, showing brand name, dose form with dose, and
 * an icon whose image depends on whether drugOrgDetailId is set. Cells themselves are reported as
 * disabled, so interaction goes through the icon's click, which hands the drug and its cell to the
 * hosting AllMedicineListing activity.
 */
package app.medical.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.resource.ids.ViewIds
import com.obrovan.medical.Activities.AllMedicineListing
import com.obrovan.medical.Model.DrugOrgDetailSpModel
import com.obrovan.medical.R
import java.util.ArrayList
import java.util.HashMap

/**
 * Grid View adapter for medicine list.
 */
class MedicineGridAdapter (context: Activity): BaseAdapter() {
    /**
     * Read by every adapter method; getCount and getView index it directly, so positions must stay
     * within its size.
     */
    var drugList = ArrayList<DrugOrgDetailSpModel>()
    var activity: Activity = context
    val idMap = HashMap<Int, Int>()

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    /**
     * With areAllItemsEnabled also returning false, no cell is selectable or clickable as a grid
     * item.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }

    override fun getItem(position: Int): Any {
        return drugList.get(position)
    }

    override fun getCount(): Int {
        return drugList.size;
    }

    /**
     * Ids are plain positions, so the same drug gets a different id if the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new cell is inflated on every call without reusing convertView; parent must be
        // non-null or the LayoutInflater cast fails.
        val inflater = parent?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val drug = drugList.get(position)
        val view = inflater.inflate(R.layout.all_medicine_grid_item,null)
        val txtBrandName = view.findViewById<TextView>(ViewIds.txt_brand_name)
        txtBrandName.text = drug.drugBrandName
        val txtDose = view.findViewById<TextView>(ViewIds.txt_dose)
        // For doseForm "Tablet" and dose "500mg" this shows "Tablet ( 500mg )".
        txtDose.text = drug.doseForm + " ( "+ drug.dose +" )"
        val imgIsAdded = view.findViewById<ImageView>(ViewIds.img_med_already_in_org)
        // The click casts activity to AllMedicineListing, so the adapter works only when hosted by
        // that activity.
        imgIsAdded.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity  as AllMedicineListing).markMedicineAdded(model = drug,view = view)
            }

        })

        // A drugOrgDetailId of -1 shows the thumb-up icon; any other value shows the tick.
        imgIsAdded.setImageDrawable(if(drug.drugOrgDetailId!=-1) activity.getDrawable(R.drawable.tick) else activity.getDrawable(
            R.drawable.ic_thumb_up_black_24dp))
        return view
    }

}
