/*
 * Formats a byte count as French text, dividing by 1024 until the value fits a unit from octets up
 * to Po.
 */
package fr.lorveto.android.common.helpers;

import java.util.Locale;

public class FileSizeFormatter {

    public final String[] units = {"octets", "ko", "Mo", "Go", "To", "Po"};

    public FileSizeFormatter() {
    }

    public final String formatWithUnit(float lengthInBytes, int unitIndex){
        // Any value not below 1024 (NaN included) moves on to the next unit
        boolean lengthGreaterThanMax = !(lengthInBytes < 1024);
        boolean unitIndexLowerThanMax = unitIndex < units.length;

        if (lengthGreaterThanMax || !unitIndexLowerThanMax) {
            // For example, 1536 bytes becomes 1.5 at index 1 and prints as "1,50 ko", using the
            // decimal comma of Locale.FRANCE.
            return formatWithUnit(lengthInBytes / 1024, unitIndex + 1);
        }
        String format;
        String unit = units[unitIndex];
        // Whole values drop their decimals: 2048 bytes gives 2 at index 1 and prints as "2 ko".
        if (lengthInBytes == Math.round(lengthInBytes)) {
            format = "%.0f %s";
        } else {
            format = "%.2f %s";
        }
        return String.format(Locale.FRANCE, format, lengthInBytes, unit);
    }

    public String format(float lengthInBytes) {
        // Only exactly 1 takes the singular word; 0 goes on to print "0 octets".
        if(lengthInBytes == 1) {
            return "1 octet";
        } else {
            return formatWithUnit(lengthInBytes, 0);
        }
    }
}
