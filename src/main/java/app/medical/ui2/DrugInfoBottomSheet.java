package app.medical.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.alert.data.AppUtils;
import app.util.ViewUtils;
import com.obrovan.medical.Model.DrugBrandSpModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.network.api.MedicalServiceApi;
import e.g.a.f.repository.ApiRepository;
import app.medical.network.ServiceLocator;
import app.medical.viewmodel.DrugInfoContinuation;
import app.medical.viewmodel.FacilitiesViewModel;
import app.medical.viewmodel.ViewModelFactory;

import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;

/**
 * Bottom sheet showing details of drugBrand. drugBrand must be set before the view is created.
 */
public final class DrugInfoBottomSheet extends BottomSheetDialogFragment {
    public MedicalServiceApi apiService;
    public FacilitiesViewModel viewModel;
    public DrugBrandSpModel drugBrand;
    public HashMap viewCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the sheet (a rotation), the brand comes back from its saved state.
        if (savedInstanceState != null) {
            drugBrand = AppUtils.fromJson(DrugBrandSpModel.class, savedInstanceState.getString("drugBrand"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("drugBrand", AppUtils.toJson(drugBrand));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_drug_info, container, false);
    }

    /**
     * Caches views by id. Returns null before the view exists, and nothing is cached then.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View it = getView();
            if (it == null) return null;

            view = it.findViewById(id);
            viewCache.put(id, view);

        }

        return view;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();

        if (viewCache != null) {
            // Cleared so views from a destroyed hierarchy are not returned after the view is
            // recreated.
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        apiService = ServiceLocator.getRetrofit().create(MedicalServiceApi.class);
        ViewModelFactory factory = new ViewModelFactory(new ApiRepository(apiService));
        // Scoped to this fragment, so the same view model survives configuration changes and the
        // factory is used only the first time.
        this.viewModel = new ViewModelProvider(this, factory).get(FacilitiesViewModel.class);

        ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.my_progressBar);
        ViewUtils.show(progressBar);

        FacilitiesViewModel drugpediaViewModel = this.viewModel;
        DrugBrandSpModel brand = this.drugBrand;

        // Throws if drugBrand was not set.
        int drugBrandId = brand.getDrugBrandId();
        // The block runs on the IO dispatcher and is kept for 5000 ms after observers go inactive.
        // It is observed with the view lifecycle, so updates stop after onDestroyView.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new DrugInfoContinuation(drugpediaViewModel, drugBrandId))
                .observe(getViewLifecycleOwner(), new DrugInfoObserver(this));
    }
}
