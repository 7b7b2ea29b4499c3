/*
 * Binds a list of generic drug entries to a RecyclerView, showing each entry's generic name in a
 * row inflated from drug_generic_listitem. Tapping a row hands the holder and its model to
 * DrugGenericClickListener. That listener reaches the hosting DrugpediaActivity through the
 * holder's back-reference to this adapter. The list is kept by reference, so the row count follows
 * whatever the caller later puts into it.
 */
package app.medical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ViewIds;

import com.obrovan.medical.Activities.DrugpediaActivity;
import com.obrovan.medical.Model.DrugGenericBrandModel;
import com.obrovan.medical.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DrugGenericAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, in the constructor; getItemCount and onBindViewHolder read it
     * live, so every bound position must be below its current size.
     */
    public final ArrayList<DrugGenericBrandModel> drugBrands;
    public final DrugpediaActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GenericViewHolder holder = (GenericViewHolder) viewHolder;
        // A null holder ends in an exception before any view is touched, and a holder of another
        // ViewHolder type already fails the cast above.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else {
            Object item = this.drugBrands.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "drugBrandSpModels[position]");
            DrugGenericBrandModel model = (DrugGenericBrandModel) item;
            View itemView = holder.itemView;
            // The name view is looked up on each bind rather than cached in the holder, and its id
            // comes from ViewIds, not R.
            TextView txt_drugGenericName = itemView.findViewById(ViewIds.txt_drug_generic_name);
            Intrinsics.checkNotNullExpressionValue(txt_drugGenericName, "txt_drug_generic_name");
            String genericName = model.getGenericName();
            txt_drugGenericName.setText(genericName);

            // A new listener is attached on every bind and replaces the one set for the row's
            // previous position, so a recycled row opens the sheet for its current model.
            itemView.setOnClickListener(new DrugGenericClickListener(holder, model));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is still passed so the layout's params are resolved against it.
            View it = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_generic_listitem, parent, false);
            Intrinsics.checkNotNullExpressionValue(it, "LayoutInflater.from(pare…_listitem, parent, false)");
            return new GenericViewHolder(it);
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.drugBrands.size();
    }

    /**
     * Both arguments are required; a null list or a null activity throws before any field is set.
     */
    public DrugGenericAdapter(ArrayList<DrugGenericBrandModel> drugBrands, DrugpediaActivity activity) {
        super();
        if (drugBrands == null) {
            Intrinsics.checkNotNullParameter(drugBrands, "drugBrandSpModels");
            throw null;
        } else if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        } else {
            this.drugBrands=drugBrands;
            this.activity = activity;
        }
    }

    public final class GenericViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, read by the item click listener
        final DrugGenericAdapter adapter = DrugGenericAdapter.this;

        public GenericViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }
        }
    }
}
