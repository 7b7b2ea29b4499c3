/*
 * Fragment that shows an organization's extra details: delivery, links, discount, notes and phone
 * numbers. The details come from the MedicalOrgInfoSpModel of the hosting OrgDetailActivity, and
 * the activity is cast to read it, so the fragment needs that host. An edit icon, made visible
 * only when ViewUtils.isOwnOrganization accepts the organization id, opens EditUserNoteSheet with
 * the model attached and this fragment as parent.
 */
package app.medical.ui2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public class OrgMoreInfoFragment extends Fragment {
  public TextView deliveryAvailableView;
  public TextView deliveryNoteView;
  public TextView facebookView;
  public TextView websiteView;
  public TextView userNoteView;
  public TextView aboutView;
  public TextView mobileView;
  public TextView officePhoneView;
  public TextView discountCodeView;
  public TextView discountNoteView;
  public CardView discountCard;
  public MedicalOrgInfoSpModel orgModel;
  public ImageView editButton;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.orgdetail_fragment_moreinfo, container, false);
    // Read once at creation; the lines below dereference it, so it must not be null.
    orgModel = ((OrgDetailActivity) getActivity()).getOrgInfoModel();
    deliveryNoteView = root.findViewById(R.id.txt_delivery_notes);
    deliveryAvailableView = root.findViewById(R.id.txt_delivery_available);
    facebookView = root.findViewById(R.id.txt_facebook);
    websiteView = root.findViewById(R.id.txt_website);
    userNoteView = root.findViewById(R.id.txt_userNotes);
    aboutView = root.findViewById(R.id.txt_about_us);
    mobileView = root.findViewById(R.id.txt_mobile_number);
    officePhoneView = root.findViewById(R.id.txt_office_phone);

    discountCodeView = root.findViewById(R.id.txt_discount_code);
    discountNoteView = root.findViewById(R.id.txt_discount_note);
    discountCard = root.findViewById(R.id.card_discount_info);

    editButton = root.findViewById(R.id.btn_visitor_note_edit_option);
    // The sheet is shown before its fields are set. This works because show commits the fragment
    // transaction asynchronously, so onViewCreated, which needs medOrgModel, runs later.
    editButton.setOnClickListener(subView -> {
      EditUserNoteSheet sheet = new EditUserNoteSheet();
      sheet.show(getActivity().getSupportFragmentManager(), sheet.getTag());
      MedicalOrgInfoSpModel orgInfo = this.orgModel;
      if (orgInfo == null) {
        Intrinsics.checkNotNullParameter(orgInfo, "model");
        throw null;
      }
      sheet.medOrgModel = orgInfo;
      sheet.parent = this;
    });

    final MedicalOrgInfoSpModel model = orgModel;
    // Without delivery, the note field is hidden rather than cleared.
    if (model.isDeliveryAvailable()) {
      deliveryAvailableView.setText("Yes!");
      deliveryNoteView.setText(String.valueOf(model.getDeliveryNote()));
    } else {
      deliveryAvailableView.setText("No!");
      deliveryNoteView.setVisibility(View.GONE);
    }
    facebookView.setText(model.getFacebookLink());
    // TextUtils.isEmpty already treats null as empty, so both null and "" show the not-available
    // text.
    if (model.getWebsite() == null || TextUtils.isEmpty(model.getWebsite())) {
      websiteView.setText("Not available!!");
    } else {
      websiteView.setText(model.getWebsite());
    }

    if (model.isDiscountAvailable()) {
      discountCodeView.setText(model.getDiscountCode());
      // %.2f prints the percent with two decimals and %% a literal percent sign; for example, 12.5
      // becomes "12.50 %".
      discountNoteView.setText(
          String.format("Please bring discount code to get up to %.2f %% discount.",
              model.getDiscountPercent()));
    } else {
      discountCard.setVisibility(View.GONE);
    }
    userNoteView.setText(model.getUserNote());
    aboutView.setText(model.getDescription());
    mobileView.setText(model.getMobileNo());
    officePhoneView.setText(model.getPhoneNo());
    // Only turned visible here and never hidden, so its starting visibility comes from the layout.
    if (ViewUtils.isOwnOrganization(getActivity(), orgModel.getMedicalOrgId())) {
      editButton.setVisibility(View.VISIBLE);
    }
    return root;
  }
}
