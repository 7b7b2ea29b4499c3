package com.obrovan.medical;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.obrovan.medical.Activities.HomeActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityTest extends AppTest {
    @Test
    public void startShowsPopularServicesFromServer() {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity activity = c.get();
            waitFor("popular services", () -> {
                RecyclerView list = activity.findViewById(R.id.recycler_popular_services);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            });
        }
    }
}
