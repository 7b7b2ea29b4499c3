/*
 * Seven meal-relative times: Random plus before and after each of three meals.
 */
package app.alert.data;

public enum MealTimeType {
    Random,
    PreBreakFast,
    PostBreakFast,
    PreLunch,
    PostLunch,
    PreDinner,
    PostDinner
}
