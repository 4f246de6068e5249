package com.landalio.mobilesdk.tools;

/**
 * Helper class used to sum a set of doubles and divide the sum by a given divider
 */
@Deprecated
public class SumHelper {

    public double sumDividedBy(double[] values, double divider) {
        double sum = 0;
        for (int j = 0; j < values.length; j++) {
            sum += values[j];
        }
        return sum / divider;
    }
}
