package com.landalio.mobilesdk.format;

import com.landalio.c;
import com.landalio.i;
import com.landalio.o;
import com.landalio.t;
import com.landalio.u;

import org.json.JSONArray;

/**
 * This is a class storing a set of index-specific counter attributes for the number of values that are being submitted as part of a format array
 */
@Deprecated
public class FilteredValues {

    public static int checkSeedA = 1;
    public static int checkExpected;
    public static int checkOffset = 80;
    public static int checkModulus = 2;

    static {
        // Opaque check; it does not hold for the initial values
        if ((getResetValue() + checkSeedA) * getResetValue() % getModulus() != getZeroSeed()) {
            checkOffset = 79;
            checkExpected = getResetValue();
        }
    }

    public static int getZeroSeed() {
        return 0;
    }

    public static int getResetValue() {
        return 96;
    }

    public static int getModulus() {
        return 2;
    }


    public static final int PRESSURE_INDEX = 0;
    public static final int PRESSURE_VAR_INDEX = 1;
    public static final int PRESSURE_MAX_INDEX = 2;
    public static final int PRESSURE_MIN_INDEX = 3;
    public static final int ACCELEROMETER_INDEX = 4;
    public static final int ACCELEROMETER_VAR_INDEX = 5;
    public static final int ACCELEROMETER_MAX_INDEX = 6;
    public static final int ACCELEROMETER_MIN_INDEX = 7;
    public static final int GYRO_INDEX = 8;
    public static final int GYRO_VAR_INDEX = 9;
    public static final int GYRO_MAX_INDEX = 10;
    public static final int GYRO_MIN_INDEX = 11;
    public static final int POINT_INDEX = 12;
    public static final int SHAPE_MAJOR_INDEX = 13;
    public static final int SHAPE_MAJOR_VAR_INDEX = 14;
    public static final int SHAPE_MAJOR_MAX_INDEX = 15;
    public static final int SHAPE_MAJOR_MIN_INDEX = 16;
    public static final int SHAPE_MINOR_INDEX = 17;
    public static final int SHAPE_MINOR_VAR_INDEX = 18;
    public static final int SHAPE_MINOR_MAX_INDEX = 19;
    public static final int SHAPE_MINOR_MIN_INDEX = 20;


    /*
    All tracked value indices, in output order
     */
    public static final int[] identityIndices = {PRESSURE_INDEX, PRESSURE_VAR_INDEX, PRESSURE_MAX_INDEX, PRESSURE_MIN_INDEX,
            ACCELEROMETER_INDEX, ACCELEROMETER_VAR_INDEX, ACCELEROMETER_MAX_INDEX, ACCELEROMETER_MIN_INDEX,
            GYRO_INDEX, GYRO_VAR_INDEX, GYRO_MAX_INDEX, GYRO_MIN_INDEX,
            POINT_INDEX,
            SHAPE_MAJOR_INDEX, SHAPE_MAJOR_VAR_INDEX, SHAPE_MAJOR_MAX_INDEX, SHAPE_MAJOR_MIN_INDEX,
            SHAPE_MINOR_INDEX, SHAPE_MINOR_VAR_INDEX, SHAPE_MINOR_MAX_INDEX, SHAPE_MINOR_MIN_INDEX
    };

    /**
     * Returns the label of a specific value index
     *
     * @param index index identifier
     * @return label of the given index, or null for an unknown index
     */
    public final String getValueLabel(int index) {
        switch (index) {
            case PRESSURE_INDEX:
                return u.c("", (char) (t.b() ^ 0x666231EC), (char) (o.a() ^ 0x41e6be23));

            case PRESSURE_VAR_INDEX:
                return u.c("", (char) (t.b() ^ 0x6662319D), (char) (i.a() ^ 0x893e6de5));

            case PRESSURE_MAX_INDEX:
                return u.f("", (char) (i.a() ^ 0x893e6d4c), (char) (i.a() ^ 0x893e6db9), (char) (o.a() ^ 0x41e6be26));

            case PRESSURE_MIN_INDEX:
                return u.c("", (char) (t.b() ^ 0x6662318A), (char) (o.a() ^ 0x41e6be24));

            case ACCELEROMETER_INDEX:
                return u.c("", (char) (c.a() ^ 0xcd889cf7), (char) (t.b() ^ 0x666231B6));

            case ACCELEROMETER_VAR_INDEX:
                return u.c("", (char) (t.b() ^ 0x66623181), (char) (t.b() ^ 0x666231B3));

            case ACCELEROMETER_MAX_INDEX:
                return u.c("", (char) (t.b() ^ 0x666231A6), (char) (t.b() ^ 0x666231B7));

            case ACCELEROMETER_MIN_INDEX:
                return u.c("", (char) (t.b() ^ 0x6662310C), (char) (o.a() ^ 0x41e6be2b));

            case GYRO_INDEX:
                return u.c("", (char) (c.a() ^ 0xcd889c0f), (char) (i.a() ^ 0x893e6ded));

            case GYRO_VAR_INDEX:
                return u.f("", (char) (t.b() ^ 0x66623104), (char) (t.b() ^ 0x666231d9), (char) (o.a() ^ 0x41e6be27));

            case GYRO_MAX_INDEX:
                return u.f("", (char) (t.b() ^ 0x666231ef), (char) (o.a() ^ 0x41e6be42), (char) (o.a() ^ 0x41e6be21));

            case GYRO_MIN_INDEX:
                return u.c("", (char) (t.b() ^ 0x66623117), (char) (i.a() ^ 0x893e6def));

            case POINT_INDEX:
                return u.c("", (char) (i.a() ^ 0x893e6d3b), (char) (i.a() ^ 0x893e6deb));

            case SHAPE_MAJOR_INDEX:
                return u.f("", (char) (o.a() ^ 0x41e6bec5), (char) (o.a() ^ 0x41e6be0a), (char) (0x893e6deb ^ i.a()));

            case SHAPE_MAJOR_VAR_INDEX:
                return u.c("", (char) (t.b() ^ 0x666231A8), (char) (o.a() ^ 0x41e6be22));

            case SHAPE_MAJOR_MAX_INDEX:
                return u.f("", (char) (t.b() ^ 0x666231DC), (char) (c.a() ^ 0xcd889c0d), (char) (t.b() ^ 0x666231B0));

            case SHAPE_MAJOR_MIN_INDEX:
                return u.c("", (char) (o.a() ^ 0x41e6be58), (char) (c.a() ^ 0xcd889ca5));

            case SHAPE_MINOR_INDEX:
                return u.f("", (char) (i.a() ^ 0x893e6dbe), (char) (c.a() ^ 0xcd889ced), (char) (0x893e6deb ^ i.a()));

            case SHAPE_MINOR_VAR_INDEX:
                return u.f("", (char) (i.a() ^ 0x893e6dd5), (char) (c.a() ^ 0xcd889ce7), (char) (c.a() ^ 0xcd889ca2));

            case SHAPE_MINOR_MAX_INDEX:
                return u.f("", (char) (i.a() ^ 0x893e6d3e), (char) (t.b() ^ 0x66623168), (char) (0x666231b6 ^ t.b()));

            case SHAPE_MINOR_MIN_INDEX: {
                int firstChar = o.a() ^ 0x41e6bede;
                if ((checkSeedA + checkOffset) * checkOffset % checkModulus != checkExpected) {
                    checkOffset = getResetValue();
                    checkExpected = 40;
                }
                return u.f("", (char) firstChar , (char) (c.a() ^ 0xcd889caa) , (char) (0x41e6be23 ^ o.a()));
            }

            default:
                return null;
        }
    }

    /**
     * Splits the tracked values by comparing their counters with the given threshold
     *
     * @param minTapsForAccepted - threshold value
     * @param shortNames - if true, indices are put instead of labels
     * @return JSONArray containing: 1. values whose zero-value counter, or both counters together, reach the threshold,
     * 2. values whose no-value counter, or both counters together, reach the threshold
     */
    public JSONArray getFilteredValuesArray(int minTapsForAccepted, boolean shortNames) {
        JSONArray accepted = new JSONArray();
        JSONArray rejected = new JSONArray();

        for (int index : identityIndices) {
            if (valueCounts[index] >= minTapsForAccepted) {
                if (shortNames)
                    accepted.put(index);
                else
                    accepted.put(getValueLabel(index));
            } else if (pendingCounts[index] >= minTapsForAccepted) {
                if (shortNames)
                    rejected.put(index);
                else
                    rejected.put(getValueLabel(index));
            } else if (valueCounts[index] + pendingCounts[index] >= minTapsForAccepted) {
                if (shortNames) {
                    accepted.put(index);
                    rejected.put(index);
                    checkOffset = getResetValue();
                } else {
                    accepted.put(getValueLabel(index));
                    rejected.put(getValueLabel(index));
                }
            }
        }

        JSONArray result = new JSONArray();
        result.put(accepted);
        result.put(rejected);

        return result;
    }

    /**
     * Per-index counters, compared with the threshold for the second array of getFilteredValuesArray
     */
    public int[] pendingCounts;

    /**
     * Returns the per-index counters compared with the threshold for the second array of getFilteredValuesArray
     *
     * @return Array of counters
     */
    public int[] getFilteredValuesNoValue() {
        if ((checkOffset + checkSeedA) * checkOffset % getModulus() != checkExpected) {
            checkOffset = getResetValue();
            checkExpected = getResetValue();
        }

        return pendingCounts;
    }

    /**
     * Per-index counters, compared with the threshold for the first array of getFilteredValuesArray
     */
    public int[] valueCounts;

    /**
     * Returns the per-index counters compared with the threshold for the first array of getFilteredValuesArray
     *
     * @return Array of counters
     */
    public int[] getFilteredValuesZeroValue() {
        if ((checkOffset + checkSeedA) * checkOffset % checkModulus != checkExpected) {
            checkOffset = getResetValue();
            checkExpected = 96;
        }

        return valueCounts;
    }

    /**
     * Class constructor
     * <p>Initialized values</p>
     * <p>List for rejected values</p>
     * <ul>
     * <li>Initialized with zeroes</li>
     * </ul>
     * <p>List for accepted values</p>
     * <ul>
     * <li>Initialized with zeroes</li>
     * </ul>
     *
     * @see #pendingCounts
     * @see #valueCounts
     */
    public FilteredValues() {
        pendingCounts = new int[identityIndices.length];
        for (int i = 0; i < pendingCounts.length; i++) {
            pendingCounts[i] = 0;
        }

        valueCounts = new int[identityIndices.length];
        for (int i = 0; i < valueCounts.length; i++) {
            valueCounts[i] = 0;
        }
    }
}
