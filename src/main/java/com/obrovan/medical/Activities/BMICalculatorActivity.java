package com.obrovan.medical.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Model.BMICategoryModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.alert.data.UnitConverter;
import app.medical.listeners.BmiCalculateClickListener;
import app.medical.listeners.BmiHeightListener;
import app.medical.listeners.BmiPieValueFormatter;
import app.medical.listeners.BmiResetClickListener;
import app.medical.listeners.BmiTextWatcher;
import app.medical.listeners.BmiTextWatcher2;
import app.medical.listeners.BmiTextWatcher3;
import app.medical.listeners.BmiTextWatcherThree;
import app.medical.listeners.BmiTextWatcherTwo;
import app.medical.listeners.BmiWeightSpinnerListener;
import app.medical.listeners.KeyboardDismissActivity;
import app.medical.ui.BmiCategoryAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class BMICalculatorActivity extends KeyboardDismissActivity {
    public HashMap _$_findViewCache;
    public BmiCategoryAdapter bmiListAdapter;
    public List<? extends BMICategoryModel> bmiCategoryModelList;
    public PieDataSet dataSet;
    public String weightUnit = "kg";
    public String heightUnit = "feet";
    public boolean isMale = true;
    public Highlight highlight;

    // Fixed symbols so the formatted value can be parsed back with Float.valueOf
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    public final int[] sliceColors = new int[3];
    public int resultColor;

    /**
     * This only recolours the two gender icons. The chosen one gets the primary colour and the
     * other turns grey.
     */
    public static final void onGenderClick(final BMICalculatorActivity bmiCalculatorActivity, View v) {
        switch (v.getId()) {
            case R.id.img_female:
                ((ImageView) bmiCalculatorActivity._$_findCachedViewById(ViewIds.img_female)).setColorFilter(ContextCompat.getColor(bmiCalculatorActivity, R.color.colorPrimary_1));
                ((ImageView) bmiCalculatorActivity._$_findCachedViewById(ViewIds.img_male)).setColorFilter(ContextCompat.getColor(bmiCalculatorActivity, R.color.light_grey));
                break;
            case R.id.img_male:
                ((ImageView) bmiCalculatorActivity._$_findCachedViewById(ViewIds.img_female)).setColorFilter(ContextCompat.getColor(bmiCalculatorActivity, R.color.light_grey));
                ((ImageView) bmiCalculatorActivity._$_findCachedViewById(ViewIds.img_male)).setColorFilter(ContextCompat.getColor(bmiCalculatorActivity, R.color.colorPrimary_1));
                break;
        }
    }

    /**
     * Up navigation behaves the same as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void calculateBmi() {
        String height_cm = numberText(ViewIds.input_height_cm);
        String height_feet = numberText(ViewIds.input_height_feet);
        String height_inch = numberText(ViewIds.input_height_inch);
        String weight = numberText(ViewIds.input_weight);
        String weight_unit = this.weightUnit;
        String height_unit = this.heightUnit;
        String age = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.input_age)).getText());

        // An empty field counts as 0. Non-numeric text makes Float.valueOf throw
        // NumberFormatException.
        // numberText has already turned such text, e.g. a lone ".", into "", so it counts as 0.
        float heightCmValue = TextUtils.isEmpty(height_cm) ? 0.0F : Float.valueOf(height_cm);
        float heightFeetValue = TextUtils.isEmpty(height_feet) ? 0.0F : Float.valueOf(height_feet);
        float heightInchValue = TextUtils.isEmpty(height_inch) ? 0.0F : Float.valueOf(height_inch);
        float weightValue = TextUtils.isEmpty(weight) ? 0.0F : Float.valueOf(weight);
        if (!TextUtils.isEmpty(age)) {
            Float.valueOf(age);
        }

        // Square of the height in meters
        float heightSquared;
        // Units are compared as exact strings, so they must stay "cm" or "feet" here and "kg" or
        // "lb" below, as set in the fields' defaults.
        if (height_unit.equals("cm")) {
            float meters = heightCmValue / 100.0F;
            heightSquared = meters * meters;
        } else if (height_unit.equals("feet")) {
            // inches / 12 + feet gives total feet, and dividing by feetPerMeter gives meters.
            float meters = (heightInchValue / 12.0F + heightFeetValue) / UnitConverter.feetPerMeter;
            heightSquared = meters * meters;
        } else {
            heightSquared = 1.0F;
        }

        if (weight_unit.equals("lb")) {
            // Converts pounds to kilograms so the metric formula applies. An unknown weight unit
            // forces weight to 1.
            weightValue /= UnitConverter.poundsPerKilogram;
        } else if (!weight_unit.equals("kg")) {
            weightValue = 1.0F;
        }

        // An empty weight or height gives 0 rather than a division by zero. A BMI of 0 normally
        // selects no category, which leads to "Nothing to suggest".
        float rawBmi = weightValue * heightSquared == 0.0F ? 0.0F : weightValue / heightSquared;
        // Rounds to two decimals before matching categories and display, e.g. 22.4567 becomes
        // "22.46" and then 22.46.
        float bmi = Float.valueOf(decimalFormat.format(rawBmi));

        ((PieChart) _$_findCachedViewById(ViewIds.chart)).setCenterText(" BMI \n " + bmi);
        ((PieChart) _$_findCachedViewById(ViewIds.chart)).setCenterTextTypeface(Typeface.DEFAULT_BOLD);

        for (BMICategoryModel model : bmiListAdapter.bmiCategoryModelList) {
            // Both bounds are inclusive, so a BMI on a bound shared by two categories selects
            // both. The suggestion loop below then uses the first selected one in list order.
            model.setSelected(bmi > 0 && model.getStartWeight() <= bmi && bmi <= model.getEndWeight());
        }

        // Weight range of the "normal" category for the entered height
        String normalHeightUnit = heightUnit;
        String normalWeightUnit = weightUnit;
        String normalHeightCm = numberText(ViewIds.input_height_cm);
        String normalHeightFeet = numberText(ViewIds.input_height_feet);
        String normalHeightInch = numberText(ViewIds.input_height_inch);
        BMICategoryModel normalWeight = new BMICategoryModel();
        boolean normalFound = false;
        for (BMICategoryModel category : bmiListAdapter.bmiCategoryModelList) {
            if (!category.getCategoryName().toLowerCase().trim().equals("normal")) {
                continue;
            }
            float cmValue = TextUtils.isEmpty(normalHeightCm) ? 0.0F : Float.valueOf(normalHeightCm);
            float feetValue = TextUtils.isEmpty(normalHeightFeet) ? 0.0F : Float.valueOf(normalHeightFeet);
            float inchValue = TextUtils.isEmpty(normalHeightInch) ? 0.0F : Float.valueOf(normalHeightInch);
            float heightFactor;
            if (normalWeightUnit.trim().toLowerCase().equals("kg")) {
                if (normalHeightUnit.trim().toLowerCase().equals("cm")) {
                    float meters = cmValue / 100.0F;
                    heightFactor = meters * meters;
                } else if (normalHeightUnit.trim().toLowerCase().equals("feet")) {
                    // (feet * 12 + inch) / 12 equals feet + inch / 12, the same height as in the
                    // BMI calculation above.
                    float meters = (feetValue * 12.0F + inchValue) / 12.0F / UnitConverter.feetPerMeter;
                    heightFactor = meters * meters;
                } else {
                    // An unknown height unit gives a factor of 0, so the range shows as 0 - 0.
                    heightFactor = 0.0F;
                }
            } else {
                float inches = feetValue * 12.0F + inchValue;
                if (normalHeightUnit.trim().toLowerCase().equals("cm")) {
                    inches = cmValue / 2.54F;
                }
                // For a non-kg weight unit the imperial form weight = BMI * inches² / 703 is used,
                // so the range comes out in the entered weight unit. Only the feet and inch fields
                // count for a feet height; a cm height is converted. Example: 5 ft 6 in is 66 in, and
                // 66² / 703 ≈ 6.196, so BMI 20 gives about 123.9.
                heightFactor = inches * inches / 703.0F;
            }
            normalWeight.setStartWeight(category.getStartWeight() * heightFactor);
            normalWeight.setEndWeight(category.getEndWeight() * heightFactor);
            normalFound = true;
            break;
        }
        if (!normalFound) {
            // With no "normal" category the range shows the fresh model's default bounds.
            normalWeight = new BMICategoryModel();
        }

        TextView normalWeightText = (TextView) _$_findCachedViewById(ViewIds.txt_normal_wt);
        normalWeightText.setText("Normal weight range : " + decimalFormat.format(normalWeight.getStartWeight()) + this.weightUnit + " - "
                + decimalFormat.format(normalWeight.getEndWeight()) + this.weightUnit);

        boolean suggested = false;
        // Only the first selected category drives the colour and suggestion text.
        for (BMICategoryModel item : bmiListAdapter.bmiCategoryModelList) {
            if (!item.isSelected()) {
                continue;
            }
            String weightText = numberText(ViewIds.input_weight);
            BMICategoryModel suggestion = new BMICategoryModel();
            float currentWeight = TextUtils.isEmpty(weightText) ? 0.0F : Float.valueOf(weightText);
            suggestion.setCategoryName(item.getCategoryName());
            // Outside the normal range: difference to the nearest bound
            if (!(normalWeight.getStartWeight() <= currentWeight) || !(currentWeight <= normalWeight.getEndWeight())) {
                // currentWeight minus the nearest normal bound: positive means over, negative
                // means under. Example: range 56–75, weight 80 gives +5, and weight 50 gives -6.
                // Inside the range the start weight stays at the new model's default.
                suggestion.setStartWeight(currentWeight - (normalWeight.getStartWeight() > currentWeight ? normalWeight.getStartWeight() : normalWeight.getEndWeight()));
            }
            float zero = 0;
            if (suggestion.getStartWeight() > zero) {
                resultColor = ContextCompat.getColor(this, R.color.red);
                // The Highlight x value is the pie entry index: 0 under, 1 normal, 2 over, in the
                // order the entries are added in onCreate. Reordering the entries changes which
                // slice lights up.
                highlight = new Highlight(2.0F, 0, 1);
            } else if (suggestion.getStartWeight() < zero) {
                resultColor = ContextCompat.getColor(this, R.color.blue);
                highlight = new Highlight(0.0F, 0, 1);
            } else {
                resultColor = ContextCompat.getColor(this, R.color.green);
                highlight = new Highlight(1.0F, 0, 1);
            }

            ((CardView) _$_findCachedViewById(ViewIds.card_view_result_bmi)).setCardBackgroundColor(resultColor);
            item.setSelectedColor(resultColor);
            // The difference is rounded before its sign is tested, so an absolute value under
            // 0.005 formats to 0 and reads as perfect.
            Float difference = Float.valueOf(decimalFormat.format(suggestion.getStartWeight()));
            String suggestionText;
            if (Float.compare(difference, zero) < 0) {
                suggestionText = "You are under weight by " + difference + ' ' + weightUnit;
            } else if (Float.compare(difference, zero) <= 0) {
                suggestionText = "Your weight is perfect with height";
            } else {
                suggestionText = "You are over weight by " + difference + ' ' + weightUnit;
            }

            ((TextView) _$_findCachedViewById(ViewIds.txt_weight_suggestion_text)).setText(suggestionText);
            ((TextView) _$_findCachedViewById(ViewIds.txt_weight_suggestion_text)).setTextColor(ContextCompat.getColor(this, R.color.white));
            suggested = true;
            break;
        }

        // No category matched, for example BMI 0 or an empty list after age filtering. resultColor
        // and highlight keep their previous values and are still applied to the chart below.
        if (!suggested) {
            ((TextView) _$_findCachedViewById(ViewIds.txt_weight_suggestion_text)).setText("Nothing to suggest");
            ((TextView) _$_findCachedViewById(ViewIds.txt_weight_suggestion_text)).setTextColor(ContextCompat.getColor(this, R.color.black));
            ((CardView) _$_findCachedViewById(ViewIds.card_view_result_bmi)).setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }

        bmiListAdapter.notifyDataSetChanged();
        ((PieChart) _$_findCachedViewById(ViewIds.chart)).setCenterTextColor(resultColor);
        ((PieChart) _$_findCachedViewById(ViewIds.chart)).highlightValue(highlight, false);
        ((PieChart) _$_findCachedViewById(ViewIds.chart)).invalidate();
    }

    public final void filterCategories() {
        List<BMICategoryModel> filtered = new ArrayList<>();
        String ageText = String.valueOf(((TextInputEditText) _$_findCachedViewById(ViewIds.input_age)).getText());
        // Adults share the categories stored under age 19; below 7 nothing matches
        float age = -1.0F;
        if (!TextUtils.isEmpty(ageText)) {
            // Integer.valueOf throws NumberFormatException on non-integer text such as "7.5".
            float enteredAge = Integer.valueOf(ageText);
            if (enteredAge > 18) {
                age = 19.0F;
            } else if (!(enteredAge < 7)) {
                age = enteredAge;
            }
        }

        for (BMICategoryModel model : bmiCategoryModelList) {
            // && binds tighter than ||, so any model whose age differs is skipped, and gender is
            // checked only below 19. Adult categories are shared by both genders; child categories
            // must match isMale.
            if (age != 19.0F && model.isMale() != isMale || model.getAge() != age) {
                continue;
            }
            // The filtered list is built from the full list before the adapter's list is cleared
            // below.
            filtered.add(model);
        }

        bmiListAdapter.bmiCategoryModelList.clear();
        bmiListAdapter.notifyDataSetChanged();
        bmiListAdapter.bmiCategoryModelList.addAll(filtered);
        bmiListAdapter.notifyDataSetChanged();
    }

    /**
     * Static entry point for the input listeners: recomputes on every change.
     */
    public static final void onInputChanged(BMICalculatorActivity activity) {
        activity.calculateBmi();
    }

    /**
     * Static entry point for the age listener: re-filters categories without recomputing the BMI.
     */
    public static final void onAgeChanged(BMICalculatorActivity activity) {
        activity.filterCategories();
    }

    /**
     * The field's text, or "" when it is not a number, so that it counts as 0.
     */
    private String numberText(int id) {
        String text = String.valueOf(((TextInputEditText) _$_findCachedViewById(id)).getText());
        try {
            Float.valueOf(text);
            return text;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(id);
        // A view that is not found is cached as null, so it is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }

    /** The view cache under the name the screen's listeners call. */
    public View getCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_bmi_calculator);
        ((ImageView) _$_findCachedViewById(ViewIds.img_female)).setOnClickListener(new BmiResetClickListener(this));
        ((ImageView) _$_findCachedViewById(ViewIds.img_male)).setOnClickListener(new BmiCalculateClickListener(this));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.input_age)).addTextChangedListener(new BmiTextWatcher3(this));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.input_weight)).addTextChangedListener(new BmiTextWatcher(this));
        ((Spinner) _$_findCachedViewById(ViewIds.spinner_weight)).setOnItemSelectedListener(new BmiWeightSpinnerListener(this));
        ((Spinner) _$_findCachedViewById(ViewIds.spinner_height)).setOnItemSelectedListener(new BmiHeightListener(this));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.input_height_cm)).addTextChangedListener(new BmiTextWatcherTwo(this));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.input_height_feet)).addTextChangedListener(new BmiTextWatcherThree(this));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.input_height_inch)).addTextChangedListener(new BmiTextWatcher2(this));
        List<BMICategoryModel> initData = BMICategoryModel.getInitData();
        bmiCategoryModelList = initData;
        // calculateBmi can reach highlightValue without choosing a new highlight, so one must
        // exist before the first call at the end of onCreate.
        highlight = new Highlight(0.0F, 0, 1);
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("BMI Calculator");
        }

        // The adapter starts empty, and filterCategories fills it.
        bmiListAdapter = new BmiCategoryAdapter(new ArrayList<>(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.bmi_recyclerview);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bmiListAdapter);
        // The colour order must match the entry order below (under, normal, over). These are the
        // same colours calculateBmi uses for under, normal and over.
        sliceColors[0] = ContextCompat.getColor(this, R.color.blue);
        sliceColors[1] = ContextCompat.getColor(this, R.color.green);
        sliceColors[2] = ContextCompat.getColor(this, R.color.red);

        ArrayList<PieEntry> entries = new ArrayList<>();
        LabelHolder underLabel = new LabelHolder();
        underLabel.label = "";
        LabelHolder normalLabel = new LabelHolder();
        underLabel.label = "";
        LabelHolder overLabel = new LabelHolder();
        underLabel.label = "";
        // The three equal values split the half circle into equal thirds, whatever the category
        // bounds are.
        entries.add(new PieEntry(30.0F, "Under wt.", underLabel));
        entries.add(new PieEntry(30.0F, "Normal", normalLabel));
        entries.add(new PieEntry(30.0F, "Over wt.", overLabel));

        dataSet = new PieDataSet(entries, "Body mass indicator");
        dataSet.setValueFormatter(new BmiPieValueFormatter());
        PieDataSet set = dataSet;
        set.setValueLineVariableLength(true);
        set.setUsingSliceColorAsValueLineColor(true);
        set.setValueTextSize(20.0F);
        set.setValueLineColor(1122867);
        set.setDrawValues(true);
        set.setColors(ColorTemplate.createColors(Arrays.copyOf(sliceColors, sliceColors.length)));
        set.setValueLinePart2Length(0.2F);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setValueLinePart1OffsetPercentage(0.01F);
        set.setSelectionShift(10.0F);
        set.setSliceSpace(2.0F);

        PieData pieData = new PieData();
        pieData.setDataSet(dataSet);

        PieChart chart = (PieChart) _$_findCachedViewById(ViewIds.chart);
        chart.setData(pieData);
        chart.setTransparentCircleRadius(0.0F);
        chart.setHoleRadius(60.0F);
        // A max angle of 180 with a rotation of 180 draws the chart as a semicircle gauge.
        chart.setMaxAngle(180.0F);
        chart.setCenterText(" BMI \n 0.00");
        chart.setCenterTextOffset(0.0F, -20.0F);
        chart.setCenterTextSize(14.0F);
        chart.setDrawEntryLabels(true);
        // The chart only displays results. Touch is off, and highlighting is driven from
        // calculateBmi.
        chart.setEnabled(false);
        chart.setRotationAngle(180.0F);
        chart.setTouchEnabled(false);
        chart.setCenterTextTypeface(Typeface.DEFAULT);
        chart.setTextDirection(2);
        chart.setDrawHoleEnabled(true);
        ComponentBase description = chart.getDescription();
        description.setEnabled(false);
        description = chart.getDescription();
        description.setEnabled(false);
        ComponentBase legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setExtraLeftOffset(5.0F);
        chart.setExtraTopOffset(0.0F);
        chart.setExtraRightOffset(10.0F);
        chart.setExtraBottomOffset(-150.0F);
        chart.highlightValue(highlight, false);
        // Filtering must run before calculateBmi so that selection works on the age- and
        // gender-matched categories.
        filterCategories();
        calculateBmi();
    }

    public final class LabelHolder {
        public String label;
    }
}
