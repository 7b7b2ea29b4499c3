package com.obrovan.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.medical.ui2.DiseaseBottomSheet;
import app.medical.ui2.DiseaseBottomSheet2;
import app.medical.ui2.DrugInfoBottomSheet;
import app.medical.ui2.DrugListBottomSheet;
import app.medical.ui2.NutritionSheet;
import com.github.mikephil.charting.charts.PieChart;
import com.obrovan.medical.Activities.BMICalculatorActivity;
import com.obrovan.medical.Activities.DiseaseActivity;
import com.obrovan.medical.Activities.DrugpediaActivity;
import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.NutritionActivity;
import com.obrovan.medical.Model.BMICategoryModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HealthInfoTest extends AppTest {
    /** Spinners select as on a device (Robolectric's default calls the listener with no view). */
    @Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void serverBack() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        StubServer.get().setRefused("Disease/GetAllDiseases", false);
        StubServer.get().setRefused("Nutrition/GetAllNutritions", false);
    }

    /** Starts Home, taps the tile and returns the intent it started. */
    private static Intent openFromHome(int tileId) {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            home.get().findViewById(tileId).performClick();
            return shadowOf(home.get()).getNextStartedActivity();
        }
    }

    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    // ---- diseases and the COVID sheet ----

    @Test
    public void diseaseGridOpensSheetWithDetailsAndVideos() {
        Intent intent = openFromHome(R.id.layout_disease);
        try (ActivityController<DiseaseActivity> c = Robolectric.buildActivity(DiseaseActivity.class, intent).setup()) {
            DiseaseActivity activity = c.get();
            GridView grid = activity.findViewById(R.id.gridview_disease);
            waitFor("diseases", () -> grid.getAdapter().getCount() == 5);
            View second = grid.getAdapter().getView(1, null, grid);
            assertEquals("Dengue", text(second, R.id.txt_disease_name));
            second.performClick();
            DiseaseBottomSheet2 sheet = shown(activity, DiseaseBottomSheet2.class);
            waitFor("disease detail", () -> sheet.titleText.getText().length() > 0);
            assertEquals("Dengue", sheet.titleText.getText().toString());
            assertTrue(sheet.symptomsText.getText().length() > 0);
            assertEquals("Stopping mosquito breeding", text(row(sheet.relatedVideosView, 0), R.id.textViewTitle));
            // A refresh finds that the server holds another video in place of a loaded one.
            sheet.videoAdapter.videos.get(0).setDiseaseRelatedVideoId(999);
            sheet.loadDisease(true);
            waitFor("the videos reloaded", () -> sheet.videoAdapter.videos.get(0).getDiseaseRelatedVideoId() == 3);
        }
    }

    @Test
    public void coronaButtonShowsFeaturedDiseaseAndOpensLinks() {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = c.get();
            home.findViewById(R.id.btn_corona).performClick();
            DiseaseBottomSheet sheet = shown(home, DiseaseBottomSheet.class);
            waitFor("covid text", () -> sheet.titleText.getText().length() > 0);
            assertEquals("COVID-19", sheet.titleText.getText().toString());
            assertTrue(sheet.symptomsText.getText().toString().contains("Dry cough"));
            waitFor("covid videos", () -> sheet.relatedVideosAdapter != null && sheet.relatedVideosAdapter.videos.size() == 2);
            sheet.relatedVideosAdapter.videos.get(1).setDiseaseRelatedVideoId(999);
            sheet.loadDisease(true);
            waitFor("the videos reloaded", () -> sheet.relatedVideosAdapter.videos.get(1).getDiseaseRelatedVideoId() == 2);
            List<String> opened = new ArrayList<>();
            for (View button : new View[] {sheet.coronaScreeningButton, sheet.worldCoronaButton, sheet.nepalCoronaButton}) {
                button.performClick();
                Intent link = shadowOf(home).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                opened.add(link.getDataString());
            }
            assertEquals(List.of(sheet.screeningUrl, sheet.worldUrl, sheet.nepalUrl), opened);
        }
    }

    @Test
    public void diseasesAndFoodsComeFromCacheWhenServerRefuses() {
        Intent intent = openFromHome(R.id.layout_disease);
        Robolectric.buildActivity(DiseaseActivity.class, intent).setup();
        waitFor("diseases cached", () -> org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("disease_preferences", 0).getString("disease_preferences", "").contains("Dengue"));
        Intent foods = openFromHome(R.id.layout_nutrition);
        NutritionActivity first = Robolectric.buildActivity(NutritionActivity.class, foods).setup().get();
        GridView firstGrid = first.findViewById(R.id.gridview_nutrition);
        waitFor("fruits", () -> firstGrid.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();

        StubServer.get().setRefused("Disease/GetAllDiseases", true);
        StubServer.get().setRefused("Nutrition/GetAllNutritions", true);
        DiseaseActivity diseases = Robolectric.buildActivity(DiseaseActivity.class, intent).setup().get();
        GridView grid = diseases.findViewById(R.id.gridview_disease);
        waitFor("cached diseases", () -> grid.getAdapter().getCount() == 5);
        assertEquals("COVID-19", text(grid.getAdapter().getView(0, null, grid), R.id.txt_disease_name));
        NutritionActivity nutrition = Robolectric.buildActivity(NutritionActivity.class, foods).setup().get();
        GridView foodGrid = nutrition.findViewById(R.id.gridview_nutrition);
        waitFor("cached fruits", () -> foodGrid.getAdapter().getCount() == 3);
        assertEquals("Apple", text(foodGrid.getAdapter().getView(0, null, foodGrid), R.id.txt_nutrition_name));
    }

    // ---- Drugpedia ----

    @Test
    public void drugpediaBrandSearchOpensDrugInfo() {
        Intent intent = openFromHome(R.id.layout_drugpedia);
        try (ActivityController<DrugpediaActivity> c = Robolectric.buildActivity(DrugpediaActivity.class, intent).setup()) {
            DrugpediaActivity activity = c.get();
            shadowOf(Looper.getMainLooper()).idle();
            View page = activity.tabAdapter.getItem(0).requireView();
            SearchView search = page.findViewById(R.id.search_drugBrand);
            search.setQuery("pa", true);
            assertEquals(View.VISIBLE, page.findViewById(R.id.txt_search_brand_error).getVisibility());
            search.setQuery("paracetamol", true);
            View first = row(page.findViewById(R.id.recycler_view_drugBrand), 0);
            assertEquals("Calmapyrin Syrup", text(first, R.id.txt_drugbrand_name));
            assertEquals("Paracetamol", text(first, R.id.txt_drugbrand_general_name));
            assertEquals("Syrup -- 120 mg/5 ml", text(first, R.id.txt_drugbrand_dose));
            first.performClick();
            DrugInfoBottomSheet sheet = shown(activity, DrugInfoBottomSheet.class);
            waitFor("drug info", () -> text(sheet.requireView(), R.id.txt_generic_name_info).length() > 0);
            assertEquals("Paracetamol", text(sheet.requireView(), R.id.txt_generic_name_info));
            assertEquals("Calmapyrin Syrup", text(sheet.requireView(), R.id.txt_brand_name_info));
            assertEquals("Syrup -- 120 mg/5 ml", text(sheet.requireView(), R.id.txt_brand_dose_info));
        }
    }

    @Test
    public void drugpediaGenericSearchListsItsBrands() {
        Intent intent = openFromHome(R.id.layout_drugpedia);
        try (ActivityController<DrugpediaActivity> c = Robolectric.buildActivity(DrugpediaActivity.class, intent).setup()) {
            DrugpediaActivity activity = c.get();
            com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.drugpedia_tab_layout);
            tabs.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            View page = activity.tabAdapter.getItem(1).requireView();
            ((SearchView) page.findViewById(R.id.search_drugBrand)).setQuery("amox", true);
            View first = row(page.findViewById(R.id.recycler_view_drugGeneric), 0);
            first.performClick();
            DrugListBottomSheet sheet = shown(activity, DrugListBottomSheet.class);
            RecyclerView brands = sheet.requireView().findViewById(R.id.recycler_view_drugBrand);
            assertEquals(2, brands.getAdapter().getItemCount());
            assertEquals("Amoxin 250", text(row(brands, 0), R.id.txt_drugbrand_name));
            // Turning the device recreates the sheet with the same brands.
            c.recreate();
            RecyclerView again = shown(c.get(), DrugListBottomSheet.class).requireView().findViewById(R.id.recycler_view_drugBrand);
            assertEquals(2, again.getAdapter().getItemCount());
        }
    }

    @Test
    public void diseaseAndDrugSheetsKeepTheirItemOnRotation() {
        try (ActivityController<DiseaseActivity> c = Robolectric.buildActivity(DiseaseActivity.class, openFromHome(R.id.layout_disease)).setup()) {
            GridView grid = c.get().findViewById(R.id.gridview_disease);
            waitFor("diseases", () -> grid.getAdapter().getCount() == 5);
            grid.getAdapter().getView(1, null, grid).performClick();
            shown(c.get(), DiseaseBottomSheet2.class);
            c.recreate();
            DiseaseBottomSheet2 sheet = shown(c.get(), DiseaseBottomSheet2.class);
            waitFor("disease detail", () -> sheet.titleText.getText().length() > 0);
            assertEquals("Dengue", sheet.titleText.getText().toString());
        }
        try (ActivityController<DrugpediaActivity> c = Robolectric.buildActivity(DrugpediaActivity.class, openFromHome(R.id.layout_drugpedia)).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            View page = c.get().tabAdapter.getItem(0).requireView();
            ((SearchView) page.findViewById(R.id.search_drugBrand)).setQuery("paracetamol", true);
            row(page.findViewById(R.id.recycler_view_drugBrand), 0).performClick();
            shown(c.get(), DrugInfoBottomSheet.class);
            c.recreate();
            DrugInfoBottomSheet sheet = shown(c.get(), DrugInfoBottomSheet.class);
            waitFor("drug info", () -> text(sheet.requireView(), R.id.txt_brand_name_info).length() > 0);
            assertEquals("Calmapyrin Syrup", text(sheet.requireView(), R.id.txt_brand_name_info));
        }
    }

    // ---- nutrition ----

    @Test
    public void nutritionListsFoodsPerTypeAndOpensSheet() {
        Intent intent = openFromHome(R.id.layout_nutrition);
        try (ActivityController<NutritionActivity> c = Robolectric.buildActivity(NutritionActivity.class, intent).setup()) {
            NutritionActivity activity = c.get();
            GridView grid = activity.findViewById(R.id.gridview_nutrition);
            waitFor("fruits", () -> grid.getAdapter().getCount() == 3);
            assertEquals("Apple", text(grid.getAdapter().getView(0, null, grid), R.id.txt_nutrition_name));
            Spinner types = activity.findViewById(R.id.spinner_foodType);
            assertEquals(4, types.getAdapter().getCount());
            types.setSelection(1);
            waitFor("vegetables", () -> activity.foodTypeId == 2 && grid.getAdapter().getCount() == 3
                    && "Broccoli".equals(text(grid.getAdapter().getView(0, null, grid), R.id.txt_nutrition_name)));
            grid.getAdapter().getView(0, null, grid).performClick();
            NutritionSheet sheet = shown(activity, NutritionSheet.class);
            assertEquals("Broccoli", sheet.titleView.getText().toString());
            assertTrue(sheet.nutritionsView.getText().length() > 0);
            c.recreate();
            assertEquals("Broccoli", shown(c.get(), NutritionSheet.class).titleView.getText().toString());
        }
    }

    // ---- BMI ----

    private static String type(BMICalculatorActivity activity, int field, String value) {
        ((TextView) activity.findViewById(field)).setText(value);
        return ((PieChart) activity.findViewById(R.id.chart)).getCenterText().toString();
    }

    private static List<String> selected(BMICalculatorActivity activity) {
        List<String> names = new ArrayList<>();
        for (BMICategoryModel m : activity.bmiListAdapter.bmiCategoryModelList) {
            if (m.isSelected()) {
                names.add(m.getCategoryName());
            }
        }
        return names;
    }

    @Test
    public void bmiFromCentimetresAndFromFeetAndInches() {
        Intent intent = openFromHome(R.id.layout_bmi_calc);
        try (ActivityController<BMICalculatorActivity> c = Robolectric.buildActivity(BMICalculatorActivity.class, intent).setup()) {
            BMICalculatorActivity activity = c.get();
            type(activity, R.id.input_age, "30");
            // feet is the first unit: 5 ft 6 in, 90 kg
            type(activity, R.id.input_height_feet, "5");
            type(activity, R.id.input_height_inch, "6");
            assertEquals(" BMI \n 32.03", type(activity, R.id.input_weight, "90"));
            assertEquals(List.of("Obese Class I"), selected(activity));
            assertEquals("You are over weight by 19.78 kg", text(activity.findViewById(android.R.id.content), R.id.txt_weight_suggestion_text));

            ((Spinner) activity.findViewById(R.id.spinner_height)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_height_cm).getVisibility());
            type(activity, R.id.input_weight, "70");
            assertEquals(" BMI \n 22.86", type(activity, R.id.input_height_cm, "175"));
            assertEquals(List.of("Normal"), selected(activity));
            View root = activity.findViewById(android.R.id.content);
            assertEquals("Normal weight range : 56.66kg - 76.53kg", text(root, R.id.txt_normal_wt));
            assertEquals("Your weight is perfect with height", text(root, R.id.txt_weight_suggestion_text));

            // lb with a cm height: the normal range in lb; a lone "." as weight counts as 0
            ((Spinner) activity.findViewById(R.id.spinner_weight)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            type(activity, R.id.input_weight, "154");
            assertEquals("Normal weight range : 124.92lb - 168.74lb", text(root, R.id.txt_normal_wt));
            assertEquals(" BMI \n 0.0", type(activity, R.id.input_weight, "."));
        }
    }

    @Test
    public void bmiWithEmptyHeightSuggestsNothing() {
        Intent intent = openFromHome(R.id.layout_bmi_calc);
        try (ActivityController<BMICalculatorActivity> c = Robolectric.buildActivity(BMICalculatorActivity.class, intent).setup()) {
            BMICalculatorActivity activity = c.get();
            type(activity, R.id.input_age, "30");
            assertEquals(" BMI \n 0.0", type(activity, R.id.input_weight, "70"));
            assertTrue(selected(activity).isEmpty());
            assertEquals("Nothing to suggest", text(activity.findViewById(android.R.id.content), R.id.txt_weight_suggestion_text));
        }
    }
}
