/*
 * Shows a paged list of emergency messages loaded through a view model and appends each returned
 * page to a RecyclerView adapter. onCreate builds the API service, repository and view model, then
 * wires the toolbar, request button, pull-to-refresh and scroll listener before starting the first
 * load. loadEmergencyMessages observes a coroutine-backed LiveData and, depending on the resource
 * status, switches between the progress bar, the list, the no-items layout and short messages.
 * After each non-empty page it moves the shared pagination request's offset forward by limit. The
 * isLoading and hasLoadedItems flags are updated around every load, and findView caches view
 * lookups so repeated calls by id stay cheap.
 */
package com.obrovan.medical.Activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obrovan.medical.Model.Data.MedicalEmergencyPaginationRequestModel;
import com.obrovan.medical.Model.EmergencyMsgModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.medical.listeners.EmergencyClickListener;
import app.medical.listeners.EmergencyMsgListType;
import app.medical.listeners.EmergencyRefreshListener;
import app.medical.listeners.EmergencyScrollListener;
import app.medical.ui.EmergencyListAdapter;
import app.network.api.MedicalServiceApi;
import e.g.a.f.repository.ApiRepository;
import app.medical.ui2.EmergencyRequestFragment;
import app.medical.ui2.EmergencyNotificationSheet;
import app.medical.network.ServiceLocator;
import app.alert.data.AppUtils;
import app.alert.data.PermissionManager;
import app.alert.data.Resource;
import app.medical.viewmodel.DoctorViewModel;
import app.medical.viewmodel.EmergencyListCoroutine;
import app.medical.viewmodel.ViewModelFactory;

import app.util.ViewUtils;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EmergencyUrgentActivity extends AppCompatActivity {

    // TODO: Move Paging Elements to Base Activity
    public boolean isLoading;
    /**
     * Cleared at the start of each load and set true only when a page with at least one item is
     * appended.
     */
    public boolean hasLoadedItems;
    /**
     * One-shot callback: onRequestPermissionsResult forwards a single result to it and then clears
     * it.
     */
    public PermissionManager permissionCallback;
    /**
     * Created lazily by findView and maps a view id to the View found for it.
     */
    public HashMap<Integer, View> viewCache;
    public EmergencyListAdapter emergencyMsgListAdapter;
    public DoctorViewModel emergencyMsgViewModel;
    public MedicalServiceApi apiService;
    public RecyclerView.OnScrollListener scrollListener;
    public MedicalEmergencyPaginationRequestModel emergencyPaginationRequestModel;
    /**
     * Page size, used both as the request limit and as the step added to the offset after each
     * non-empty page, so successive offsets run 0, 5, 10 and so on.
     */
    public final int limit = 5;

    /**
     * Opens the emergency request dialog on the given activity's fragment manager.
     */
    public static void showDialog(EmergencyUrgentActivity emergencyActivity) {
        EmergencyRequestFragment newFragment = new EmergencyRequestFragment();
        newFragment.show(emergencyActivity.getSupportFragmentManager(), newFragment.getTag());
    }

    public static EmergencyListAdapter getEmergencyMsgListAdapter(EmergencyUrgentActivity emergencyActivity) {
        return emergencyActivity.emergencyMsgListAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_urgent);

        // Set up the API service
        apiService = ServiceLocator.getRetrofit().create(MedicalServiceApi.class);
        // One request model is kept for the activity's lifetime and changed in place, so every
        // later load uses its current offset.
        emergencyPaginationRequestModel = new MedicalEmergencyPaginationRequestModel();

        // Remember to change the default values of Integer
        emergencyPaginationRequestModel.setOffset(0);
        emergencyPaginationRequestModel.setLimit(limit);

        ApiRepository repository = new ApiRepository(apiService);
        // The factory injects the repository, and ViewModelProvider keeps the view model scoped to
        // this activity.
        emergencyMsgViewModel = new ViewModelProvider(this, new ViewModelFactory(repository)).get(DoctorViewModel.class);

        // Setup Toolbar
        setSupportActionBar((Toolbar) findView(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.emergency_title));
        }

        // Button Listeners
        ((ExtendedFloatingActionButton) findView(ViewIds.btn_request)).setOnClickListener(new EmergencyClickListener(this));

        // refresh listener
        ((SwipeRefreshLayout) findView(ViewIds.pullToRefresh_emergency)).setOnRefreshListener(new EmergencyRefreshListener(this));

        // define layout manager
        ((RecyclerView) findView(ViewIds.recycler_view_emergency)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // create adapter with empty data
        ArrayList<EmergencyMsgModel> emergencyMsgList = new ArrayList<>();
        // The adapter starts empty, and later pages are appended straight into its items list.
        emergencyMsgListAdapter = new EmergencyListAdapter(emergencyMsgList, this);
        ((RecyclerView) findView(ViewIds.recycler_view_emergency)).setAdapter(emergencyMsgListAdapter);

        // Scroll Listener
        scrollListener = new EmergencyScrollListener(this);
        ((RecyclerView) findView(ViewIds.recycler_view_emergency)).addOnScrollListener(scrollListener);

        // The first load runs only after the adapter and all listeners are in place, so its
        // results have somewhere to go.
        loadEmergencyMessages();
    }

    // Perform Network Call
    public void loadEmergencyMessages() {
        isLoading = true;
        hasLoadedItems = false;
        // The liveData builder runs EmergencyListCoroutine on the IO dispatcher, and observing
        // with this activity as lifecycle owner delivers updates only while it is active; each
        // call creates a fresh LiveData and a fresh observer.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new EmergencyListCoroutine(emergencyMsgViewModel, emergencyPaginationRequestModel)).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource != null) {
                    // The branches depend on the status enum's declaration order: 0 is handled as
                    // success, 1 as failure and 2 as loading.
                    int ordinal = resource.status.ordinal();
                    if (ordinal == 0) {
                        // Resource is Success
                        // Remove the main progressBar if present
                        ViewUtils.hide(findView(ViewIds.my_progressBar));

                        ReturnModel returnModel = (ReturnModel) resource.data;
                        Boolean isSuccess = returnModel != null ? returnModel.isSuccess() : null;
                        if (isSuccess) {
                            // show the list
                            ViewUtils.show(findView(ViewIds.pullToRefresh_emergency));
                            // hide no items layout
                            ViewUtils.hide(findView(ViewIds.layout_noItem));

                            ReturnModel data = (ReturnModel) resource.data;

                            // Pagination data is appended to the existing list
                            List emergencyMsgModels = AppUtils.fromJsonList(new EmergencyMsgListType().getType(), data.getReturnData());

                            // No new data with items already shown: show No Data Message
                            // No data at all: show the No-Items layout and hide the list
                            // Otherwise add the new data to the existing data
                            if (ViewUtils.isZero(emergencyMsgModels.size()) && ViewUtils.isNotEmpty(emergencyMsgListAdapter.getItemCount())) {
                                ViewUtils.showMessage(getString(R.string.error_no_data_available), EmergencyUrgentActivity.this, false, 0);
                            } else if (ViewUtils.isZero(emergencyMsgModels.size())) {
                                ViewUtils.show(findView(ViewIds.layout_noItem));
                                ViewUtils.hide(findView(ViewIds.pullToRefresh_emergency));
                            } else {
                                hasLoadedItems = true;
                                // Example: with 5 items shown and a page of 3 returned, the insert
                                // starts at position 5 with a count of 3, and the offset then
                                // moves from 5 to 10.
                                int positionStart = emergencyMsgListAdapter.getItemCount();
                                emergencyMsgListAdapter.items.addAll(emergencyMsgModels);
                                int itemCount = emergencyMsgModels.size();
                                emergencyMsgListAdapter.notifyItemRangeInserted(positionStart, itemCount);
                                emergencyMsgListAdapter.notifyDataSetChanged();

                                // The offset is advanced by limit, not by the number of items
                                // actually returned.
                                emergencyPaginationRequestModel.setOffset(emergencyPaginationRequestModel.getOffset() + limit);
                            }
                        } else {
                            // The server reported failure: with an empty list the no-items layout
                            // replaces it, otherwise the list stays and the server's message is
                            // shown.
                            if (!ViewUtils.isNotEmpty(emergencyMsgListAdapter.getItemCount())) {
                                // hide the list
                                ViewUtils.hide(findView(ViewIds.pullToRefresh_emergency));

                                // show no items layout
                                ViewUtils.show(findView(ViewIds.layout_noItem));
                            } else {
                                ViewUtils.showMessage(((ReturnModel) resource.data).getMessage(), EmergencyUrgentActivity.this, false, 1);
                            }
                        }
                    } else if (ordinal == 1) {
                        // Fetching Data Failed,
                        // For new requests & end of the list hide the layout and display the message
                        ViewUtils.hide(findView(ViewIds.pullToRefresh_emergency));
                        ViewUtils.hide(findView(ViewIds.my_progressBar));
                        ViewUtils.show(findView(ViewIds.layout_noItem));

                        String message;
                        // The message depends on connectivity, so a device without a connection
                        // sees a different text than a server error.
                        if (!ViewUtils.isNetworkAvailable((Context) EmergencyUrgentActivity.this)) {
                            message = getString(R.string.no_internet);
                        } else {
                            message = getString(R.string.error_server_not_available);
                        }
                        ViewUtils.showMessage(message, EmergencyUrgentActivity.this, false, 1);
                    } else if (ordinal == 2) {
                        // Resource is Loading - Display Progress Indicator
                        ViewUtils.show(findView(ViewIds.my_progressBar));
                        ViewUtils.hide(findView(ViewIds.layout_noItem));
                    }

                    isLoading = false;
                }
            }
        });
    }

    // Inflate the menu and tint its icon white
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu and tints its first item's icon white, both with a colour filter and
        // with a DrawableCompat tint.
        getMenuInflater().inflate(R.menu.emergency_menu, menu);
        MenuItem item = menu.getItem(0);
        Drawable icon = item.getIcon();
        int color = ContextCompat.getColor(this, R.color.white);
        icon.clearColorFilter();
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        icon.invalidateSelf();
        // mutate() gives the wrapped drawable its own state so the tint does not spread to other
        // drawables loaded from the same resource.
        DrawableCompat.wrap(icon).mutate().setTint(color);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored here; only the settings item is handled, and it opens
        // the notification settings sheet.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.menu_item_setting) {
            EmergencyNotificationSheet newFragment = new EmergencyNotificationSheet();
            newFragment.show(getSupportFragmentManager(), newFragment.getTag());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    // Listen for permission request result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager callback = permissionCallback;
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Clearing after forwarding keeps a later result from reaching a callback registered for
        // an earlier request.
        permissionCallback = null;
    }

    // Find view by ID and Cache
    public View findView(int id) {
        // The cache is built on first use; a lookup that returns null is stored, read back as null
        // next time and looked up again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
