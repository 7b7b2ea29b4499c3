/*
 * Shows drug brands in a RecyclerView for DrugpediaActivity and opens a detail sheet when a row is
 * tapped. addBrands appends to the list the adapter shares with its caller and reports the
 * insertion. Binding fills in the brand, the generic name, a combined dose line and an optional
 * company name. Each row gets a DrugBrandClickListener, which reaches the activity through the
 * holder's adapter reference. A null argument to the constructor or to any overridden method ends
 * in a NullPointerException from the Kotlin null checks.
 */
package app.medical.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.DrugpediaActivity;
import com.obrovan.medical.Model.DrugBrandSpModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DrugBrandAdapter extends RecyclerView.Adapter {
   /**
    * The constructor stores the caller's list itself, so additions made through addBrands are
    * visible to the caller too.
    */
   public final ArrayList<DrugBrandSpModel> drugs;
   public final DrugpediaActivity activity;

   public final void addBrands(List<DrugBrandSpModel> brands) {
      // A null list throws before anything is added or notified.
      if (brands == null) {
         Intrinsics.checkNotNullParameter(brands, "model");
         throw null;
      } else {
         this.drugs.addAll(brands);
         boolean startAtZero = ViewUtils.isZero(this.getItemCount());
         int count = this.getItemCount();
         int start;
         if (startAtZero) {
            start = 0;
         } else {
            start = count - 1;
         }

         this.notifyItemRangeInserted(start, brands.size());
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      if (viewHolder == null) {
         Intrinsics.checkNotNullParameter(viewHolder, "holder");
         throw null;
      } else {
         DrugBrandAdapter.DrugBrandViewHolder holder = (DrugBrandAdapter.DrugBrandViewHolder)viewHolder;
         Object item = this.drugs.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "drugBrandSpModels[position]");
         DrugBrandSpModel model = (DrugBrandSpModel)item;
         View itemView = holder.itemView;
         TextView textView = (TextView)itemView.findViewById(ViewIds.txt_drugbrand_name);
         Intrinsics.checkNotNullExpressionValue(textView, "txt_drugbrand_name");
         textView.setText(model.getBrandName());
         textView = (TextView)itemView.findViewById(ViewIds.txt_drugbrand_general_name);
         Intrinsics.checkNotNullExpressionValue(textView, "txt_drugbrand_general_name");
         textView.setText(model.getGenericName());
         // Builds the dose line. With dose "500 mg" and dose type "Tablet", doseText becomes " --
         // 500 mg" and the view shows "Tablet -- 500 mg".
         CharSequence text = model.getDose();
         boolean isEmpty;
         String doseText;
         if (text != null && text.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            doseText = new StringBuilder(" -- ").append(model.getDose()).toString();
         } else {
            doseText = "";
         }

         text = model.getDoseType();
         if (text != null && text.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         // With an empty dose type the separator is dropped: "" plus "500 mg" shows just "500 mg".
         if (isEmpty) {
            doseText = model.getDose();
         }

         TextView doseView = (TextView)itemView.findViewById(ViewIds.txt_drugbrand_dose);
         Intrinsics.checkNotNullExpressionValue(doseView, "txt_drugbrand_dose");
         doseView.setText(model.getDoseType() + doseText);
         String companyName = model.getCompanyName();
         boolean isBlank = false;
         // Blank covers null, empty and whitespace-only names; rows with such a name hide the
         // company view through ViewUtils.hide.
         if (companyName == null || StringsKt.isBlank(companyName)) {
            isBlank = true;
         }

         if (isBlank) {
            doseView = (TextView)itemView.findViewById(ViewIds.txt_drugbrand_company_name);
            Intrinsics.checkNotNullExpressionValue(doseView, "txt_drugbrand_company_name");
            ViewUtils.hide(doseView);
         } else {
            doseView = (TextView)itemView.findViewById(ViewIds.txt_drugbrand_company_name);
            Intrinsics.checkNotNullExpressionValue(doseView, "txt_drugbrand_company_name");
            // Visibility is set back explicitly, because a recycled row may have had this view
            // hidden for a blank company name.
            doseView.setVisibility(View.VISIBLE);
            doseView.setText(model.getCompanyName());
         }

         // A new listener is created on each bind, tying the click to this position's model.
         itemView.setOnClickListener(new DrugBrandClickListener(holder, model));
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (parent == null) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         throw null;
      } else {
         Context context = parent.getContext();
         View view = LayoutInflater.from(context).inflate(R.layout.drug_brand_listitem, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026_listitem, parent, false)");
         return new DrugBrandViewHolder(view);
      }
   }

   @Override
   public int getItemCount() {
      return this.drugs.size();
   }

   /**
    * Both arguments are required; if either is null, it throws before any field is set.
    */
   public DrugBrandAdapter(ArrayList<DrugBrandSpModel> drugBrandSpModels, DrugpediaActivity activity) {
      super();
      if (drugBrandSpModels == null) {
         Intrinsics.checkNotNullParameter(drugBrandSpModels, "drugBrandSpModels");
         throw null;
      } else if (activity == null) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         throw null;
      } else {
         this.drugs = drugBrandSpModels;
         this.activity = activity;
      }
   }

   /**
    * Keeps no view references; binding finds each TextView by id on every bind, and the click
    * listener reaches the activity through adapter.
    */
   public final class DrugBrandViewHolder extends RecyclerView.ViewHolder {
      // Lets the click listener reach the adapter that created this holder.
      public final DrugBrandAdapter adapter = DrugBrandAdapter.this;

      public DrugBrandViewHolder(View itemView) {
         super(itemView);
         if (itemView == null) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            throw null;
         }
      }
   }
}
