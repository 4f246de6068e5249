// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats of the library's JSON.
 */
public final class UtcDateFormats {

    private UtcDateFormats() {
    }

    /**
     * A new ISO-8601 format in UTC, with milliseconds (2024-05-01T08:30:00.000Z). Not
     * thread-safe, like every DateFormat.
     */
    public static DateFormat create() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
