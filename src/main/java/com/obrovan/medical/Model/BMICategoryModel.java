/*
 * Supplies a fixed table of BMI bands, each a named range of BMI values tied to an age and a sex,
 * and turns a band's bounds into display text. getInitData builds a new list on every call: eight
 * adult bands tagged age 19, then four bands per sex for each age from 7 to 18, then four
 * placeholder rows. Each row keeps its range in startWeight and endWeight, and getDisplayWeight
 * reads only those two fields to make its label, so changing a bound also changes how the row is
 * shown. selectedColor and isSelected are left at their defaults by getInitData and are changed
 * from outside, through the setters or the public fields.
 */
package com.obrovan.medical.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One BMI band row. All fields are public, so callers can read or write them directly as well as
 * through the accessors, and no setter checks its argument.
 */
public class BMICategoryModel {

    /**
     * Label for the band. The adult rows and the child rows spell some labels differently, such as
     * "Underweight" against "Under weight" and "Overweight" against "Over weight", so code that
     * matches on names has to expect both forms.
     */
    public String categoryName;
    /**
     * getDisplayWeight does not read this field; it builds its text from startWeight and endWeight
     * on each call.
     */
    public String displayWeight;
    /**
     * Lower bound of the band in BMI units. 0 marks the open bottom band and -111111 marks a
     * placeholder row; getDisplayWeight treats any value not above 0 as having no lower bound.
     */
    public float startWeight;
    /**
     * Upper bound. The open top band stores Integer.MAX_VALUE widened to float, and
     * getDisplayWeight recognises it by exact comparison with that same constant, so a top band
     * must be set with Integer.MAX_VALUE and not with some other large number.
     */
    public float endWeight;
    /**
     * Age the band applies to: 7 to 18 for the child tables, 19 for the adult table and -1 for the
     * placeholder rows.
     */
    public int age;
    /**
     * Colour value for the row; getInitData leaves it at 0.
     */
    public int selectedColor;
    /**
     * Sex of the band. The adult rows do not call setMale and so stay false, while each child row
     * sets it explicitly for its sex.
     */
    public boolean isMale;
    /**
     * Selection flag held on the row instance. getInitData returns new instances on each call, so
     * a flag set on one list does not show on a list from a later call.
     */
    public boolean isSelected;




    /**
     * Builds and returns a new ArrayList of 108 rows: 8 adult, 96 child (12 ages × 2 sexes × 4
     * bands) and 4 placeholders, in that order. Nothing is cached, so each call allocates new
     * objects and any selection or colour set on a previous list is not carried over.
     */
    public static List<BMICategoryModel> getInitData(){
        List<BMICategoryModel> initModelList = new ArrayList<>();

        BMICategoryModel data1 = new BMICategoryModel();
        // The bottom adult band starts at 0, which fails the start > 0 test in getDisplayWeight,
        // so it is labelled "Less than 16.0".
        data1.setCategoryName("Very Severely Underweight");
        data1.setStartWeight(0);
        data1.setEndWeight(16);
        // Adult rows use age 19 and leave isMale false.
        data1.setAge(19);

        BMICategoryModel data2 = new BMICategoryModel();
        data2.setCategoryName("Severely Underweight");
        data2.setStartWeight(16);
        // Bounds are written to two decimals, so this band ends at 16.99 and the next one starts
        // at 17; getDisplayWeight shows this row as "16.0 - 16.99".
        data2.setEndWeight(16.99f);
        data2.setAge(19);

        BMICategoryModel data3 = new BMICategoryModel();
        data3.setCategoryName("Underweight");
        data3.setStartWeight(17);
        data3.setEndWeight(18.49f);
        data3.setAge(19);

        BMICategoryModel data4 = new BMICategoryModel();
        data4.setCategoryName("Normal");
        data4.setStartWeight(18.5f);
        // Shown as "18.5 - 24.99", since both bounds are above 0 and the end is not the open
        // marker.
        data4.setEndWeight(24.99f);
        data4.setAge(19);

        BMICategoryModel data5 = new BMICategoryModel();
        data5.setCategoryName("Overweight");
        data5.setStartWeight(25);
        data5.setEndWeight(29.99f);
        data5.setAge(19);

        BMICategoryModel data6 = new BMICategoryModel();
        data6.setCategoryName("Obese Class I");
        data6.setStartWeight(30);
        data6.setEndWeight(34.99f);
        data6.setAge(19);

        BMICategoryModel data7 = new BMICategoryModel();
        data7.setCategoryName("Obese Class II");
        data7.setStartWeight(35);
        data7.setEndWeight(39.99f);
        data7.setAge(19);

        BMICategoryModel data8 = new BMICategoryModel();
        data8.setCategoryName("Obese Class III");
        data8.setStartWeight(40);
        // Integer.MAX_VALUE widens to float here, giving 2147483648. getDisplayWeight compares
        // endWeight with the same int constant, again widened to float, so the test matches and
        // this row reads "Greater than 40.0".
        data8.setEndWeight(Integer.MAX_VALUE);
        data8.setAge(19);

        // Adult rows go in first, in ascending order of their bounds, ahead of all child rows.
        initModelList.add(data1);
        initModelList.add(data2);
        initModelList.add(data3);
        initModelList.add(data4);
        initModelList.add(data5);
        initModelList.add(data6);
        initModelList.add(data7);
        initModelList.add(data8);

        //Data for age 7

        BMICategoryModel age7inc = new BMICategoryModel();
        // Child blocks follow, four bands per age and sex, running under weight, normal, over
        // weight, obese. The age a row holds is whatever setAge receives, not what its variable
        // name says: age8inc and age9inc below both hold 7.
        age7inc.setCategoryName("Under weight");
        age7inc.setStartWeight(0);
        // The bottom child band starts at 0 and is labelled "Less than 13.6".
        age7inc.setEndWeight(13.6f);
        age7inc.setAge(7);
        // Male and female blocks for the same age are separate rows even where, as at age 7, their
        // bounds are identical.
        age7inc.setMale(true);

        BMICategoryModel age8inc = new BMICategoryModel();
        age8inc.setCategoryName("Normal");
        age8inc.setStartWeight(13.7f);
        age8inc.setEndWeight(19.1f);
        age8inc.setAge(7);
        age8inc.setMale(true);

        BMICategoryModel age9inc = new BMICategoryModel();
        age9inc.setCategoryName("Over weight");
        age9inc.setStartWeight(19.2f);
        // The end 21f prints with a decimal, so this row reads "19.2 - 21.0".
        age9inc.setEndWeight(21f);
        age9inc.setAge(7);
        age9inc.setMale(true);

        BMICategoryModel age7inc1 = new BMICategoryModel();
        age7inc1.setCategoryName("Obese Class I");
        age7inc1.setStartWeight(21.1f);
        // Open top band for age-7 males, labelled "Greater than 21.1".
        age7inc1.setEndWeight(Integer.MAX_VALUE);
        age7inc1.setAge(7);
        age7inc1.setMale(true);

        //Data for age 7 FeMale
        BMICategoryModel age7femaleinc = new BMICategoryModel();
        // Age 7 female: the same four bounds as the male block, with isMale set to false.
        age7femaleinc.setCategoryName("Under weight");
        age7femaleinc.setStartWeight(0);
        age7femaleinc.setEndWeight(13.6f);
        age7femaleinc.setAge(7);
        age7femaleinc.setMale(false);

        BMICategoryModel age8femaleinc = new BMICategoryModel();
        age8femaleinc.setCategoryName("Normal");
        age8femaleinc.setStartWeight(13.7f);
        age8femaleinc.setEndWeight(19.1f);
        age8femaleinc.setAge(7);
        age8femaleinc.setMale(false);

        BMICategoryModel age9femaleinc = new BMICategoryModel();
        age9femaleinc.setCategoryName("Over weight");
        age9femaleinc.setStartWeight(19.2f);
        age9femaleinc.setEndWeight(21f);
        age9femaleinc.setAge(7);
        age9femaleinc.setMale(false);

        BMICategoryModel age7femaleinc1 = new BMICategoryModel();
        age7femaleinc1.setCategoryName("Obese Class I");
        age7femaleinc1.setStartWeight(21.1f);
        age7femaleinc1.setEndWeight(Integer.MAX_VALUE);
        age7femaleinc1.setAge(7);
        age7femaleinc1.setMale(false);


        //Added age8 MaleData
        BMICategoryModel age8inc1 = new BMICategoryModel();
        // Age 8 male rows are labelled "Less than 14.2", "14.3 - 19.2", "19.3 - 22.5" and "Greater
        // than 22.6".
        age8inc1.setCategoryName("Under weight");
        age8inc1.setStartWeight(0);
        age8inc1.setEndWeight(14.2f);
        age8inc1.setAge(8);
        age8inc1.setMale(true);

        BMICategoryModel age9inc2 = new BMICategoryModel();
        age9inc2.setCategoryName("Normal");
        age9inc2.setStartWeight(14.3f);
        age9inc2.setEndWeight(19.2f);
        age9inc2.setAge(8);
        age9inc2.setMale(true);

        BMICategoryModel age9inc3 = new BMICategoryModel();
        age9inc3.setCategoryName("Over weight");
        age9inc3.setStartWeight(19.3f);
        age9inc3.setEndWeight(22.5f);
        age9inc3.setAge(8);
        age9inc3.setMale(true);

        BMICategoryModel age9inc4 = new BMICategoryModel();
        age9inc4.setCategoryName("Obese Class I");
        age9inc4.setStartWeight(22.6f);
        age9inc4.setEndWeight(Integer.MAX_VALUE);
        age9inc4.setAge(8);
        age9inc4.setMale(true);

        //Added age8 FeMaleData
        BMICategoryModel age8inc2 = new BMICategoryModel();
        // At age 8 each female bound is below the matching male one; for example, under weight
        // ends at 13.2 against 14.2, and obese starts at 22.3 against 22.6.
        age8inc2.setCategoryName("Under weight");
        age8inc2.setStartWeight(0);
        age8inc2.setEndWeight(13.2f);
        age8inc2.setAge(8);
        age8inc2.setMale(false);

        BMICategoryModel age9inc5 = new BMICategoryModel();
        age9inc5.setCategoryName("Normal");
        age9inc5.setStartWeight(13.3f);
        age9inc5.setEndWeight(18.7f);
        age9inc5.setAge(8);
        age9inc5.setMale(false);

        BMICategoryModel age9inc6 = new BMICategoryModel();
        age9inc6.setCategoryName("Over weight");
        age9inc6.setStartWeight(18.8f);
        age9inc6.setEndWeight(22.2f);
        age9inc6.setAge(8);
        age9inc6.setMale(false);

        BMICategoryModel age9inc7 = new BMICategoryModel();
        age9inc7.setCategoryName("Obese Class I");
        age9inc7.setStartWeight(22.3f);
        age9inc7.setEndWeight(Integer.MAX_VALUE);
        age9inc7.setAge(8);
        age9inc7.setMale(false);

        //Added age9 MaleData
        BMICategoryModel age9inc8 = new BMICategoryModel();
        // Age 9 male rows are labelled "Less than 13.7", "13.8 - 19.3", "19.4 - 21.5" and "Greater
        // than 21.6".
        age9inc8.setCategoryName("Under weight");
        age9inc8.setStartWeight(0);
        age9inc8.setEndWeight(13.7f);
        age9inc8.setAge(9);
        age9inc8.setMale(true);

        BMICategoryModel age9inc9 = new BMICategoryModel();
        age9inc9.setCategoryName("Normal");
        age9inc9.setStartWeight(13.8f);
        age9inc9.setEndWeight(19.3f);
        age9inc9.setAge(9);
        age9inc9.setMale(true);

        BMICategoryModel age9inc10 = new BMICategoryModel();
        age9inc10.setCategoryName("Over weight");
        age9inc10.setStartWeight(19.4f);
        age9inc10.setEndWeight(21.5f);
        age9inc10.setAge(9);
        age9inc10.setMale(true);

        BMICategoryModel age9inc11 = new BMICategoryModel();
        age9inc11.setCategoryName("Obese Class I");
        age9inc11.setStartWeight(21.6f);
        age9inc11.setEndWeight(Integer.MAX_VALUE);
        age9inc11.setAge(9);
        age9inc11.setMale(true);

        //Added age9 FeMAleData
        BMICategoryModel age9inc12 = new BMICategoryModel();
        // Age 9 female rows share the male under weight bound of 13.7, but their normal band
        // reaches 19.7 and obese starts at 23.4.
        age9inc12.setCategoryName("Under weight");
        age9inc12.setStartWeight(0);
        age9inc12.setEndWeight(13.7f);
        age9inc12.setAge(9);
        age9inc12.setMale(false);

        BMICategoryModel age9inc13 = new BMICategoryModel();
        age9inc13.setCategoryName("Normal");
        age9inc13.setStartWeight(13.8f);
        age9inc13.setEndWeight(19.7f);
        age9inc13.setAge(9);
        age9inc13.setMale(false);

        BMICategoryModel age9inc14 = new BMICategoryModel();
        age9inc14.setCategoryName("Over weight");
        age9inc14.setStartWeight(19.8f);
        age9inc14.setEndWeight(23.3f);
        age9inc14.setAge(9);
        age9inc14.setMale(false);

        BMICategoryModel age9inc15 = new BMICategoryModel();
        age9inc15.setCategoryName("Obese Class I");
        age9inc15.setStartWeight(23.4f);
        age9inc15.setEndWeight(Integer.MAX_VALUE);
        age9inc15.setAge(9);
        age9inc15.setMale(false);

        //Age 10 Male Data

        BMICategoryModel age10inc = new BMICategoryModel();
        // Age 10 male: obese starts at 25f, so that row reads "Greater than 25.0", and over weight
        // reads "21.4 - 24.99".
        age10inc.setCategoryName("Under weight");
        age10inc.setStartWeight(0);
        age10inc.setEndWeight(14.6f);
        age10inc.setAge(10);
        age10inc.setMale(true);

        BMICategoryModel age10inc1 = new BMICategoryModel();
        age10inc1.setCategoryName("Normal");
        age10inc1.setStartWeight(14.7f);
        age10inc1.setEndWeight(21.3f);
        age10inc1.setAge(10);
        age10inc1.setMale(true);

        BMICategoryModel age10inc2 = new BMICategoryModel();
        age10inc2.setCategoryName("Over weight");
        age10inc2.setStartWeight(21.4f);
        age10inc2.setEndWeight(24.99f);
        age10inc2.setAge(10);
        age10inc2.setMale(true);

        BMICategoryModel age10inc3 = new BMICategoryModel();
        age10inc3.setCategoryName("Obese Class I");
        age10inc3.setStartWeight(25f);
        age10inc3.setEndWeight(Integer.MAX_VALUE);
        age10inc3.setAge(10);
        age10inc3.setMale(true);

        //Age 10 FeMale Data
        BMICategoryModel age10femaleinc = new BMICategoryModel();
        // Age 10 female rows are labelled "Less than 14.2", "14.3 - 20.6", "20.7 - 23.3" and
        // "Greater than 23.4".
        age10femaleinc.setCategoryName("Under weight");
        age10femaleinc.setStartWeight(0);
        age10femaleinc.setEndWeight(14.2f);
        age10femaleinc.setAge(10);
        age10femaleinc.setMale(false);

        BMICategoryModel age10femaleinc1 = new BMICategoryModel();
        age10femaleinc1.setCategoryName("Normal");
        age10femaleinc1.setStartWeight(14.3f);
        age10femaleinc1.setEndWeight(20.6f);
        age10femaleinc1.setAge(10);
        age10femaleinc1.setMale(false);

        BMICategoryModel age10femaleinc2 = new BMICategoryModel();
        age10femaleinc2.setCategoryName("Over weight");
        age10femaleinc2.setStartWeight(20.7f);
        age10femaleinc2.setEndWeight(23.3f);
        age10femaleinc2.setAge(10);
        age10femaleinc2.setMale(false);

        BMICategoryModel age10femaleinc3 = new BMICategoryModel();
        age10femaleinc3.setCategoryName("Obese Class I");
        age10femaleinc3.setStartWeight(23.4f);
        age10femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age10femaleinc3.setAge(10);
        age10femaleinc3.setMale(false);

        //Age 11 MaleData

        BMICategoryModel age11inc = new BMICategoryModel();
        // Age 11 male: over weight ends at 22.99 and obese starts at 23f, shown as "Greater than
        // 23.0".
        age11inc.setCategoryName("Under weight");
        age11inc.setStartWeight(0);
        age11inc.setEndWeight(14.3f);
        age11inc.setAge(11);
        age11inc.setMale(true);

        BMICategoryModel age11inc1 = new BMICategoryModel();
        age11inc1.setCategoryName("Normal");
        age11inc1.setStartWeight(14.4f);
        age11inc1.setEndWeight(21.1f);
        age11inc1.setAge(11);
        age11inc1.setMale(true);

        BMICategoryModel age11inc2 = new BMICategoryModel();
        age11inc2.setCategoryName("Over weight");
        age11inc2.setStartWeight(21.2f);
        age11inc2.setEndWeight(22.99f);
        age11inc2.setAge(11);
        age11inc2.setMale(true);

        BMICategoryModel age11inc3 = new BMICategoryModel();
        age11inc3.setCategoryName("Obese Class I");
        age11inc3.setStartWeight(23f);
        age11inc3.setEndWeight(Integer.MAX_VALUE);
        age11inc3.setAge(11);
        age11inc3.setMale(true);

        //Age 11 FeMale Data
        BMICategoryModel age11femaleinc = new BMICategoryModel();
        // Age 11 female rows are labelled "Less than 14.7", "14.8 - 20.7" and "20.8 - 22.8".
        age11femaleinc.setCategoryName("Under weight");
        age11femaleinc.setStartWeight(0);
        age11femaleinc.setEndWeight(14.7f);
        age11femaleinc.setAge(11);
        age11femaleinc.setMale(false);

        BMICategoryModel age11femaleinc1 = new BMICategoryModel();
        age11femaleinc1.setCategoryName("Normal");
        age11femaleinc1.setStartWeight(14.8f);
        age11femaleinc1.setEndWeight(20.7f);
        age11femaleinc1.setAge(11);
        age11femaleinc1.setMale(false);

        BMICategoryModel age11femaleinc2 = new BMICategoryModel();
        age11femaleinc2.setCategoryName("Over weight");
        age11femaleinc2.setStartWeight(20.8f);
        age11femaleinc2.setEndWeight(22.8f);
        age11femaleinc2.setAge(11);
        age11femaleinc2.setMale(false);

        BMICategoryModel age11femaleinc3 = new BMICategoryModel();
        age11femaleinc3.setCategoryName("Obese Class I");
        // This start is written as 22.99, so the row reads "Greater than 22.99".
        age11femaleinc3.setStartWeight(22.99f);
        age11femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age11femaleinc3.setAge(11);
        age11femaleinc3.setMale(false);

        //Age 12 MaleData

        BMICategoryModel age12inc = new BMICategoryModel();
        // Age 12 male rows run under weight to 14.8, normal 14.99 to 21.99, over weight 20 to 24.7
        // and obese from 24.8; the bands do not all meet end to start.
        age12inc.setCategoryName("Under weight");
        age12inc.setStartWeight(0);
        age12inc.setEndWeight(14.8f);
        age12inc.setAge(12);
        age12inc.setMale(true);

        BMICategoryModel age12inc1 = new BMICategoryModel();
        age12inc1.setCategoryName("Normal");
        age12inc1.setStartWeight(14.99f);
        age12inc1.setEndWeight(21.99f);
        age12inc1.setAge(12);
        age12inc1.setMale(true);

        BMICategoryModel age12inc2 = new BMICategoryModel();
        age12inc2.setCategoryName("Over weight");
        age12inc2.setStartWeight(20f);
        age12inc2.setEndWeight(24.7f);
        age12inc2.setAge(12);
        age12inc2.setMale(true);

        BMICategoryModel age12inc3 = new BMICategoryModel();
        age12inc3.setCategoryName("Obese Class I");
        age12inc3.setStartWeight(24.8f);
        age12inc3.setEndWeight(Integer.MAX_VALUE);
        age12inc3.setAge(12);
        age12inc3.setMale(true);

        //Age 12 FeMale Data
        BMICategoryModel age12femaleinc = new BMICategoryModel();
        // Age 12 female: under weight ends at 15f, shown as "Less than 15.0", and the other rows
        // start at 15.1, 21.5 and 23.4.
        age12femaleinc.setCategoryName("Under weight");
        age12femaleinc.setStartWeight(0);
        age12femaleinc.setEndWeight(15f);
        age12femaleinc.setAge(12);
        age12femaleinc.setMale(false);

        BMICategoryModel age12femaleinc1 = new BMICategoryModel();
        age12femaleinc1.setCategoryName("Normal");
        age12femaleinc1.setStartWeight(15.1f);
        age12femaleinc1.setEndWeight(21.4f);
        age12femaleinc1.setAge(12);
        age12femaleinc1.setMale(false);

        BMICategoryModel age12femaleinc2 = new BMICategoryModel();
        age12femaleinc2.setCategoryName("Over weight");
        age12femaleinc2.setStartWeight(21.5f);
        age12femaleinc2.setEndWeight(23.3f);
        age12femaleinc2.setAge(12);
        age12femaleinc2.setMale(false);

        BMICategoryModel age12femaleinc3 = new BMICategoryModel();
        age12femaleinc3.setCategoryName("Obese Class I");
        age12femaleinc3.setStartWeight(23.4f);
        age12femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age12femaleinc3.setAge(12);
        age12femaleinc3.setMale(false);

        //Age 13 MaleData

        BMICategoryModel age13inc = new BMICategoryModel();
        // Age 13 male rows are labelled "Less than 16.2", "16.3 - 21.6", "21.7 - 24.4" and
        // "Greater than 24.5".
        age13inc.setCategoryName("Under weight");
        age13inc.setStartWeight(0);
        age13inc.setEndWeight(16.2f);
        age13inc.setAge(13);
        age13inc.setMale(true);

        BMICategoryModel age13inc1 = new BMICategoryModel();
        age13inc1.setCategoryName("Normal");
        age13inc1.setStartWeight(16.3f);
        age13inc1.setEndWeight(21.6f);
        age13inc1.setAge(13);
        age13inc1.setMale(true);

        BMICategoryModel age13inc2 = new BMICategoryModel();
        age13inc2.setCategoryName("Over weight");
        age13inc2.setStartWeight(21.7f);
        age13inc2.setEndWeight(24.4f);
        age13inc2.setAge(13);
        age13inc2.setMale(true);

        BMICategoryModel age13inc3 = new BMICategoryModel();
        age13inc3.setCategoryName("Obese Class I");
        age13inc3.setStartWeight(24.5f);
        age13inc3.setEndWeight(Integer.MAX_VALUE);
        age13inc3.setAge(13);
        age13inc3.setMale(true);

        //Age 13 FeMale Data
        BMICategoryModel age13femaleinc = new BMICategoryModel();
        // Age 13 female: over weight starts at 22f, shown as "22.0 - 24.3", right after normal
        // ends at 21.99.
        age13femaleinc.setCategoryName("Under weight");
        age13femaleinc.setStartWeight(0);
        age13femaleinc.setEndWeight(15.6f);
        age13femaleinc.setAge(13);
        age13femaleinc.setMale(false);

        BMICategoryModel age13femaleinc1 = new BMICategoryModel();
        age13femaleinc1.setCategoryName("Normal");
        age13femaleinc1.setStartWeight(15.7f);
        age13femaleinc1.setEndWeight(21.99f);
        age13femaleinc1.setAge(13);
        age13femaleinc1.setMale(false);

        BMICategoryModel age13femaleinc2 = new BMICategoryModel();
        age13femaleinc2.setCategoryName("Over weight");
        age13femaleinc2.setStartWeight(22f);
        age13femaleinc2.setEndWeight(24.3f);
        age13femaleinc2.setAge(13);
        age13femaleinc2.setMale(false);

        BMICategoryModel age13femaleinc3 = new BMICategoryModel();
        age13femaleinc3.setCategoryName("Obese Class I");
        age13femaleinc3.setStartWeight(24.4f);
        age13femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age13femaleinc3.setAge(13);
        age13femaleinc3.setMale(false);

        //Age 14 MaleData
        BMICategoryModel age14inc = new BMICategoryModel();
        // Age 14 male rows are labelled "Less than 16.7", "16.8 - 22.5", "22.6 - 25.6" and
        // "Greater than 25.7".
        age14inc.setCategoryName("Under weight");
        age14inc.setStartWeight(0);
        age14inc.setEndWeight(16.7f);
        age14inc.setAge(14);
        age14inc.setMale(true);

        BMICategoryModel age14inc1 = new BMICategoryModel();
        age14inc1.setCategoryName("Normal");
        age14inc1.setStartWeight(16.8f);
        age14inc1.setEndWeight(22.5f);
        age14inc1.setAge(14);
        age14inc1.setMale(true);

        BMICategoryModel age14inc2 = new BMICategoryModel();
        age14inc2.setCategoryName("Over weight");
        age14inc2.setStartWeight(22.6f);
        age14inc2.setEndWeight(25.6f);
        age14inc2.setAge(14);
        age14inc2.setMale(true);

        BMICategoryModel age14inc3 = new BMICategoryModel();
        age14inc3.setCategoryName("Obese Class I");
        age14inc3.setStartWeight(25.7f);
        age14inc3.setEndWeight(Integer.MAX_VALUE);
        age14inc3.setAge(14);
        age14inc3.setMale(true);

        //Age 14 FeMale Data
        BMICategoryModel age14femaleinc = new BMICategoryModel();
        // Age 14 female: whole-number bounds 17f and 26f print as "Less than 17.0" and "Greater
        // than 26.0".
        age14femaleinc.setCategoryName("Under weight");
        age14femaleinc.setStartWeight(0);
        age14femaleinc.setEndWeight(17f);
        age14femaleinc.setAge(14);
        age14femaleinc.setMale(false);

        BMICategoryModel age14femaleinc1 = new BMICategoryModel();
        age14femaleinc1.setCategoryName("Normal");
        age14femaleinc1.setStartWeight(17.1f);
        age14femaleinc1.setEndWeight(23.1f);
        age14femaleinc1.setAge(14);
        age14femaleinc1.setMale(false);

        BMICategoryModel age14femaleinc2 = new BMICategoryModel();
        age14femaleinc2.setCategoryName("Over weight");
        age14femaleinc2.setStartWeight(23.2f);
        age14femaleinc2.setEndWeight(25.99f);
        age14femaleinc2.setAge(14);
        age14femaleinc2.setMale(false);

        BMICategoryModel age14femaleinc3 = new BMICategoryModel();
        age14femaleinc3.setCategoryName("Obese Class I");
        age14femaleinc3.setStartWeight(26f);
        age14femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age14femaleinc3.setAge(14);
        age14femaleinc3.setMale(false);

        //Age 15 MaleData

        BMICategoryModel age15inc = new BMICategoryModel();
        // Age 15 male: normal runs from 17.99 to 23f, shown as "17.99 - 23.0", and obese starts at
        // 25.99.
        age15inc.setCategoryName("Under weight");
        age15inc.setStartWeight(0);
        age15inc.setEndWeight(17.8f);
        age15inc.setAge(15);
        age15inc.setMale(true);

        BMICategoryModel age15inc1 = new BMICategoryModel();
        age15inc1.setCategoryName("Normal");
        age15inc1.setStartWeight(17.99f);
        age15inc1.setEndWeight(23f);
        age15inc1.setAge(15);
        age15inc1.setMale(true);

        BMICategoryModel age15inc2 = new BMICategoryModel();
        age15inc2.setCategoryName("Over weight");
        age15inc2.setStartWeight(23.1f);
        age15inc2.setEndWeight(25.8f);
        age15inc2.setAge(15);
        age15inc2.setMale(true);

        BMICategoryModel age15inc3 = new BMICategoryModel();
        age15inc3.setCategoryName("Obese Class I");
        age15inc3.setStartWeight(25.99f);
        age15inc3.setEndWeight(Integer.MAX_VALUE);
        age15inc3.setAge(15);
        age15inc3.setMale(true);

        //Age 15 FeMale Data
        BMICategoryModel age15femaleinc = new BMICategoryModel();
        // Age 15 female has the widest over weight band in the child tables, 23.2 to 27.5, with
        // obese from 27.6.
        age15femaleinc.setCategoryName("Under weight");
        age15femaleinc.setStartWeight(0);
        age15femaleinc.setEndWeight(17.6f);
        age15femaleinc.setAge(15);
        age15femaleinc.setMale(false);

        BMICategoryModel age15femaleinc1 = new BMICategoryModel();
        age15femaleinc1.setCategoryName("Normal");
        age15femaleinc1.setStartWeight(17.7f);
        age15femaleinc1.setEndWeight(23.1f);
        age15femaleinc1.setAge(15);
        age15femaleinc1.setMale(false);

        BMICategoryModel age15femaleinc2 = new BMICategoryModel();
        age15femaleinc2.setCategoryName("Over weight");
        age15femaleinc2.setStartWeight(23.2f);
        age15femaleinc2.setEndWeight(27.5f);
        age15femaleinc2.setAge(15);
        age15femaleinc2.setMale(false);

        BMICategoryModel age15femaleinc3 = new BMICategoryModel();
        age15femaleinc3.setCategoryName("Obese Class I");
        age15femaleinc3.setStartWeight(27.6f);
        age15femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age15femaleinc3.setAge(15);
        age15femaleinc3.setMale(false);

        //Age 16 MaleData


        BMICategoryModel age16inc = new BMICategoryModel();
        // Age 16 male rows are labelled "Less than 18.5", "18.6 - 23.6", "23.7 - 25.99" and
        // "Greater than 26.0".
        age16inc.setCategoryName("Under weight");
        age16inc.setStartWeight(0);
        age16inc.setEndWeight(18.5f);
        age16inc.setAge(16);
        age16inc.setMale(true);

        BMICategoryModel age16inc1 = new BMICategoryModel();
        age16inc1.setCategoryName("Normal");
        age16inc1.setStartWeight(18.6f);
        age16inc1.setEndWeight(23.6f);
        age16inc1.setAge(16);
        age16inc1.setMale(true);

        BMICategoryModel age16inc2 = new BMICategoryModel();
        age16inc2.setCategoryName("Over weight");
        age16inc2.setStartWeight(23.7f);
        age16inc2.setEndWeight(25.99f);
        age16inc2.setAge(16);
        age16inc2.setMale(true);

        BMICategoryModel age16inc3 = new BMICategoryModel();
        age16inc3.setCategoryName("Obese Class I");
        age16inc3.setStartWeight(26f);
        age16inc3.setEndWeight(Integer.MAX_VALUE);
        age16inc3.setAge(16);
        age16inc3.setMale(true);


        //Age 16 FeMale Data
        BMICategoryModel age16femaleinc = new BMICategoryModel();
        // Age 16 female rows are labelled "Less than 17.8", "17.99 - 22.7", "22.8 - 24.1" and
        // "Greater than 24.2".
        age16femaleinc.setCategoryName("Under weight");
        age16femaleinc.setStartWeight(0);
        age16femaleinc.setEndWeight(17.8f);
        age16femaleinc.setAge(16);
        age16femaleinc.setMale(false);

        BMICategoryModel age16femaleinc1 = new BMICategoryModel();
        age16femaleinc1.setCategoryName("Normal");
        age16femaleinc1.setStartWeight(17.99f);
        age16femaleinc1.setEndWeight(22.7f);
        age16femaleinc1.setAge(16);
        age16femaleinc1.setMale(false);

        BMICategoryModel age16femaleinc2 = new BMICategoryModel();
        age16femaleinc2.setCategoryName("Over weight");
        age16femaleinc2.setStartWeight(22.8f);
        age16femaleinc2.setEndWeight(24.1f);
        age16femaleinc2.setAge(16);
        age16femaleinc2.setMale(false);

        BMICategoryModel age16femaleinc3 = new BMICategoryModel();
        age16femaleinc3.setCategoryName("Obese Class I");
        age16femaleinc3.setStartWeight(24.2f);
        age16femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age16femaleinc3.setAge(16);
        age16femaleinc3.setMale(false);

        //Age 17 MaleData


        BMICategoryModel age17inc = new BMICategoryModel();
        // Age 17 male rows are labelled "Less than 18.6", "18.7 - 23.6", "23.7 - 25.7" and
        // "Greater than 25.8".
        age17inc.setCategoryName("Under weight");
        age17inc.setStartWeight(0);
        age17inc.setEndWeight(18.6f);
        age17inc.setAge(17);
        age17inc.setMale(true);

        BMICategoryModel age17inc1 = new BMICategoryModel();
        age17inc1.setCategoryName("Normal");
        age17inc1.setStartWeight(18.7f);
        age17inc1.setEndWeight(23.6f);
        age17inc1.setAge(17);
        age17inc1.setMale(true);

        BMICategoryModel age17inc2 = new BMICategoryModel();
        age17inc2.setCategoryName("Over weight");
        age17inc2.setStartWeight(23.7f);
        age17inc2.setEndWeight(25.7f);
        age17inc2.setAge(17);
        age17inc2.setMale(true);

        BMICategoryModel age17inc3 = new BMICategoryModel();
        age17inc3.setCategoryName("Obese Class I");
        age17inc3.setStartWeight(25.8f);
        age17inc3.setEndWeight(Integer.MAX_VALUE);
        age17inc3.setAge(17);
        age17inc3.setMale(true);

        //Age 17 FeMale Data
        BMICategoryModel age17femaleinc = new BMICategoryModel();
        // Age 17 female keeps the age-16 female under weight bound of 17.8 and normal start of
        // 17.99, but normal now reaches 23.3.
        age17femaleinc.setCategoryName("Under weight");
        age17femaleinc.setStartWeight(0);
        age17femaleinc.setEndWeight(17.8f);
        age17femaleinc.setAge(17);
        age17femaleinc.setMale(false);

        BMICategoryModel age17femaleinc1 = new BMICategoryModel();
        age17femaleinc1.setCategoryName("Normal");
        age17femaleinc1.setStartWeight(17.99f);
        age17femaleinc1.setEndWeight(23.3f);
        age17femaleinc1.setAge(17);
        age17femaleinc1.setMale(false);

        BMICategoryModel age17femaleinc2 = new BMICategoryModel();
        age17femaleinc2.setCategoryName("Over weight");
        age17femaleinc2.setStartWeight(23.4f);
        age17femaleinc2.setEndWeight(25.6f);
        age17femaleinc2.setAge(17);
        age17femaleinc2.setMale(false);

        BMICategoryModel age17femaleinc3 = new BMICategoryModel();
        age17femaleinc3.setCategoryName("Obese Class I");
        age17femaleinc3.setStartWeight(25.7f);
        age17femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age17femaleinc3.setAge(17);
        age17femaleinc3.setMale(false);

        //Age 18 MaleData


        BMICategoryModel age18inc = new BMICategoryModel();
        // Age 18 male: over weight starts at 24f, shown as "24.0 - 26.7", and obese starts at
        // 26.8.
        age18inc.setCategoryName("Under weight");
        age18inc.setStartWeight(0);
        age18inc.setEndWeight(18.6f);
        age18inc.setAge(18);
        age18inc.setMale(true);

        BMICategoryModel age18inc1 = new BMICategoryModel();
        age18inc1.setCategoryName("Normal");
        age18inc1.setStartWeight(18.7f);
        age18inc1.setEndWeight(23.99f);
        age18inc1.setAge(18);
        age18inc1.setMale(true);

        BMICategoryModel age18inc2 = new BMICategoryModel();
        age18inc2.setCategoryName("Over weight");
        age18inc2.setStartWeight(24f);
        age18inc2.setEndWeight(26.7f);
        age18inc2.setAge(18);
        age18inc2.setMale(true);

        BMICategoryModel age18inc3 = new BMICategoryModel();
        age18inc3.setCategoryName("Obese Class I");
        age18inc3.setStartWeight(26.8f);
        age18inc3.setEndWeight(Integer.MAX_VALUE);
        age18inc3.setAge(18);
        age18inc3.setMale(true);

        //Age 18 FeMale Data
        BMICategoryModel age18femaleinc = new BMICategoryModel();
        // Age 18 female rows are labelled "Less than 18.3", "18.4 - 23.4", "23.5 - 24.99" and
        // "Greater than 25.0".
        age18femaleinc.setCategoryName("Under weight");
        age18femaleinc.setStartWeight(0);
        age18femaleinc.setEndWeight(18.3f);
        age18femaleinc.setAge(18);
        age18femaleinc.setMale(false);

        BMICategoryModel age18femaleinc1 = new BMICategoryModel();
        age18femaleinc1.setCategoryName("Normal");
        age18femaleinc1.setStartWeight(18.4f);
        age18femaleinc1.setEndWeight(23.4f);
        age18femaleinc1.setAge(18);
        age18femaleinc1.setMale(false);

        BMICategoryModel age18femaleinc2 = new BMICategoryModel();
        age18femaleinc2.setCategoryName("Over weight");
        age18femaleinc2.setStartWeight(23.5f);
        age18femaleinc2.setEndWeight(24.99f);
        age18femaleinc2.setAge(18);
        age18femaleinc2.setMale(false);

        BMICategoryModel age18femaleinc3 = new BMICategoryModel();
        age18femaleinc3.setCategoryName("Obese Class I");
        age18femaleinc3.setStartWeight(25f);
        age18femaleinc3.setEndWeight(Integer.MAX_VALUE);
        age18femaleinc3.setAge(18);
        age18femaleinc3.setMale(false);

        // Child blocks are appended four at a time, the male block then the female block for each
        // age, ascending from 7 to 18. The argument order inside each asList call fixes the band
        // order within the block, so the list holds indexes 8 to 103 for these rows.
        initModelList.addAll(Arrays.asList(age7inc,age8inc,age9inc,age7inc1)); //4
        initModelList.addAll(Arrays.asList(age7femaleinc,age8femaleinc,age9femaleinc,age7femaleinc1)); //4
        initModelList.addAll(Arrays.asList(age8inc1,age9inc2,age9inc3,age9inc4)); //4
        initModelList.addAll(Arrays.asList(age8inc2,age9inc5,age9inc6,age9inc7)); //4
        initModelList.addAll(Arrays.asList(age9inc8,age9inc9,age9inc10,age9inc11)); //4
        initModelList.addAll(Arrays.asList(age9inc12,age9inc13,age9inc14,age9inc15)); //4
        initModelList.addAll(Arrays.asList(age10inc,age10inc1,age10inc2,age10inc3)); //4
        initModelList.addAll(Arrays.asList(age10femaleinc,age10femaleinc1,age10femaleinc2,age10femaleinc3)); //4
        initModelList.addAll(Arrays.asList(age11inc,age11inc1,age11inc2,age11inc3)); //4
        initModelList.addAll(Arrays.asList(age11femaleinc,age11femaleinc1,age11femaleinc2,age11femaleinc3)); //4

        initModelList.addAll(Arrays.asList(age12inc,age12inc1,age12inc2,age12inc3)); //4
        initModelList.addAll(Arrays.asList(age12femaleinc,age12femaleinc1,age12femaleinc2,age12femaleinc3)); //4
        initModelList.addAll(Arrays.asList(age13inc,age13inc1,age13inc2,age13inc3)); //4
        initModelList.addAll(Arrays.asList(age13femaleinc,age13femaleinc1,age13femaleinc2,age13femaleinc3)); //4
        initModelList.addAll(Arrays.asList(age14inc,age14inc1,age14inc2,age14inc3)); //4
        initModelList.addAll(Arrays.asList(age14femaleinc,age14femaleinc1,age14femaleinc2,age14femaleinc3)); //4
        initModelList.addAll(Arrays.asList(age15inc,age15inc1,age15inc2,age15inc3)); //4
        initModelList.addAll(Arrays.asList(age15femaleinc,age15femaleinc1,age15femaleinc2,age15femaleinc3)); //4
        initModelList.addAll(Arrays.asList(age16inc,age16inc1,age16inc2,age16inc3)); //4
        initModelList.addAll(Arrays.asList(age16femaleinc,age16femaleinc1,age16femaleinc2,age16femaleinc3)); //4


        initModelList.addAll(Arrays.asList(age17inc,age17inc1,age17inc2,age17inc3)); //4
        initModelList.addAll(Arrays.asList(age17femaleinc,age17femaleinc1,age17femaleinc2,age17femaleinc3)); //4
        initModelList.addAll(Arrays.asList(age18inc,age18inc1,age18inc2,age18inc3)); //4
        initModelList.addAll(Arrays.asList(age18femaleinc,age18femaleinc1,age18femaleinc2,age18femaleinc3)); //4



        //Drop Down Add Data

        BMICategoryModel dropDownModel = new BMICategoryModel();

        // Placeholder rows: both bounds are -111111 and the age is -1, which lie outside every
        // real band, so getDisplayWeight finds neither bound above 0 and falls back to its dash
        // text.
        dropDownModel.setCategoryName("------");
        dropDownModel.setStartWeight(-111111f);
        dropDownModel.setEndWeight(-111111f);
        dropDownModel.setAge(-1);
        // Placeholders are marked male, unlike the adult rows, which keep false.
        dropDownModel.setMale(true);

        BMICategoryModel dropDownModel1 = new BMICategoryModel();

        dropDownModel1.setCategoryName("------");
        dropDownModel1.setStartWeight(-111111f);
        dropDownModel1.setEndWeight(-111111f);
        dropDownModel1.setAge(-1);
        dropDownModel1.setMale(true);

        BMICategoryModel dropDownModel2 = new BMICategoryModel();

        dropDownModel2.setCategoryName("------");
        dropDownModel2.setStartWeight(-111111f);
        dropDownModel2.setEndWeight(-111111f);
        dropDownModel2.setAge(-1);
        dropDownModel2.setMale(true);

        BMICategoryModel dropDownModel3 = new BMICategoryModel();

        dropDownModel3.setCategoryName("------");
        dropDownModel3.setStartWeight(-111111f);
        dropDownModel3.setEndWeight(-111111f);
        dropDownModel3.setAge(-1);
        dropDownModel3.setMale(true);

        // The four placeholders hold identical values, so the order they are appended in has no
        // visible effect; they end the list at indexes 104 to 107.
        initModelList.addAll(Arrays.asList(dropDownModel,dropDownModel3,dropDownModel1,dropDownModel2)); //4


        // The caller gets a new mutable ArrayList and can change it without affecting later calls.
        return initModelList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public float getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public float getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }



    /**
     * Builds the label on each call from the two bounds: a bound counts only when it is above 0,
     * and an end equal to Integer.MAX_VALUE widened to float counts as open. A row from 18.5 to
     * 24.99 gives "18.5 - 24.99", 40 to the open end gives "Greater than 40.0", and 0 to 16 gives
     * "Less than 16.0". The floats are joined by string concatenation, so whole numbers carry
     * ".0".
     */
    public String getDisplayWeight() {
        if (startWeight > 0 && endWeight > 0 && endWeight != Integer.MAX_VALUE)
            return startWeight + " - " + endWeight;
        else if (startWeight > 0)
            return "Greater than " + startWeight;
        else if (endWeight > 0)
            return "Less than " + endWeight;

        // Reached when neither bound is above 0, as for the placeholder rows with -111111.
        return "-------";
    }


    public boolean isMale() {
        return isMale;
    }

    public void setMale(boolean male) {
        isMale = male;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
