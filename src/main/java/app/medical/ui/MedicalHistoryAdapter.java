/*
 * Lists a user's medical history entries for a MedicalHistoryDetailSheet. Each row shows the
 * listed date, an optional title, a delete button and, when the entry has images, a photo pager
 * with dot indicators. Deletion goes through HistoryDeleteClickListener back to the host sheet.
 * Each bind that shows photos creates a new pager adapter and records it in adapters.
 */
package app.medical.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.R;

import app.medical.ui2.MedicalHistoryDetailSheet;

import java.util.ArrayList;
import java.util.List;

public class MedicalHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Gets one new entry for every bind that shows photos, and nothing in this class removes
     * entries.
     */
    public List<MedicalHistoryPagerAdapter> adapters = new ArrayList();
    public MedicalHistoryDetailSheet host;
    public List<UserMedicalHistoryDetailModel> model;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        UserMedicalHistoryDetailModel userMedicalHistoryDetailModel = this.model.get(i);
        historyViewHolder.dateCodeText.setText(new StringBuilder("Listed on : ").append(userMedicalHistoryDetailModel.getDateCode()).toString());
        String title = userMedicalHistoryDetailModel.getTitle();
        // Both branches set visibility because holders are recycled. Otherwise a row without a
        // title could keep the title view from an earlier binding.
        if (!TextUtils.isEmpty(title)) {
            historyViewHolder.commentsText.setVisibility(0);
            historyViewHolder.commentsText.setText(title);
        } else {
            historyViewHolder.commentsText.setVisibility(8);
        }
        historyViewHolder.deleteButton.setOnClickListener(new HistoryDeleteClickListener(this, userMedicalHistoryDetailModel));
        // With no images, the pager is hidden and the method returns before any pager adapter is
        // created. A recycled holder may still hold its previous adapter, hidden from view.
        if (userMedicalHistoryDetailModel.getHistoryImages().size() == 0) {
            historyViewHolder.photosPager.setVisibility(8);
            return;
        }
        historyViewHolder.photosPager.setVisibility(0);
        // The pager adapter uses the host's activity as its context and the whole history model.
        MedicalHistoryPagerAdapter medicalHistoryPagerAdapter = new MedicalHistoryPagerAdapter(this.host.getActivity(), userMedicalHistoryDetailModel);
        this.adapters.add(medicalHistoryPagerAdapter);
        historyViewHolder.photosPager.setAdapter(medicalHistoryPagerAdapter);
        // Passing true makes the dot tabs refresh whenever the pager's adapter or its data
        // changes.
        historyViewHolder.dotsTabs.setupWithViewPager(historyViewHolder.photosPager, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.med_history_detail_listitem, viewGroup, false);
        return new HistoryViewHolder(inflate);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView commentsText;
        public TextView dateCodeText;
        public TabLayout dotsTabs;
        public MaterialButton deleteButton;
        public ViewPager photosPager;

        public HistoryViewHolder(View view) {
            super(view);
            dateCodeText = (TextView) view.findViewById(R.id.txt_datecode);
            commentsText = (TextView) view.findViewById(R.id.txt_comments);
            photosPager = (ViewPager) view.findViewById(R.id.history_photos_viewpager);
            dotsTabs = (TabLayout) view.findViewById(R.id.tabDots);
            deleteButton = (MaterialButton) view.findViewById(R.id.btn_history_delete);
        }
    }

    /**
     * The host sheet must already be attached to an activity, because its activity's resources are
     * read here.
     */
    public MedicalHistoryAdapter(List<UserMedicalHistoryDetailModel> list, MedicalHistoryDetailSheet medicalHistoryDetailSheet) {
        model = list;
        host = medicalHistoryDetailSheet;
        ArrayAdapter arrayAdapter = new ArrayAdapter(host.getActivity(), R.layout.edit_spinner_item, host.getActivity().getResources().getStringArray(R.array.editOptions));
    }

    @Override
    public int getItemCount() {
        return this.model.size();
    }
}
