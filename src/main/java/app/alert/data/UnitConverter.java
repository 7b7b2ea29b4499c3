/*
 * Conversion factors: about 3.281 feet per meter and 2.205 pounds per kilogram.
 */
package app.alert.data;

/**
 * Unit Converter class
 */
public class UnitConverter {
    public static float feetPerMeter = 3.281f;

    public static float poundsPerKilogram = 2.205f;
}
