/*
 * Sets up the "my report" screen: it inflates the layout, takes a MedicalServiceApi from the
 * ServiceLocator and makes the layout's toolbar the action bar, with an up arrow and a title. It
 * then wraps the API in an ApiRepository and passes that through a ViewModelFactory, so the
 * ViewModelProvider can build a HomeViewModel that depends on it. Pressing the up arrow is routed
 * to the normal back behaviour.
 */
package com.obrovan.medical.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.obrovan.medical.R;

import app.network.api.MedicalServiceApi;
import e.g.a.f.repository.ApiRepository;
import app.medical.network.ServiceLocator;
import app.medical.viewmodel.HomeViewModel;
import app.medical.viewmodel.ViewModelFactory;

import java.util.HashMap;

public final class MyReportActivity extends AppCompatActivity {

    public MedicalServiceApi apiService;
    /**
     * Maps boxed view ids to views already found. It is created lazily in onCreate, so only the
     * first lookup of an id calls findViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_report);

        // create returns a plain Object here, so it must be cast to the interface before it can be
        // stored.
        Object service = ServiceLocator.getInstance().create(MedicalServiceApi.class);
        this.apiService = (MedicalServiceApi) service;

        // Look the toolbar up once and keep it in the view cache.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View toolbarView = (View) _$_findViewCache.get(R.id.toolbar);
        if (toolbarView == null) {
            toolbarView = findViewById(R.id.toolbar);
            _$_findViewCache.put(R.id.toolbar, toolbarView);
        }
        // This must run before either getSupportActionBar call, so that those calls return the bar
        // backed by this toolbar.
        this.setSupportActionBar((Toolbar) toolbarView);

        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = this.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle(this.getString(R.string.my_report_title));
        }

        ApiRepository apiRepository;
        apiRepository = new ApiRepository(apiService);
        ViewModelProvider provider;
        // The factory carries the repository into HomeViewModel's construction; the provider ties
        // the view model to this activity's lifecycle.
        provider = new ViewModelProvider(this, new ViewModelFactory(apiRepository));
        HomeViewModel viewModel = provider.get(HomeViewModel.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up event as handled, so the up arrow acts exactly like the back
        // button.
        onBackPressed();
        return true;
    }
}
