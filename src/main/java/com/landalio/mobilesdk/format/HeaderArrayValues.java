/*
 * Header constants for the format array are built once, when the class is initialized. Each key
 * string comes from characters computed by XOR of a constant with the return value of a one- or
 * two-letter helper method. The static initializer also assembles MODEL_STRING from Build fields,
 * and runs a check over the three public counters that may reassign them.
 */
package com.landalio.mobilesdk.format;

import android.os.Build;

import com.landalio.c;
import com.landalio.i;
import com.landalio.o;
import com.landalio.t;
import com.landalio.u;

/**
 * This class contains information about the header of the format array and the application
 */
@Deprecated
public class HeaderArrayValues {

    /**
     * Public and mutable, so other code can change them; the static initializer reads them once,
     * when the class loads.
     */
    public static int headerFactor = 1;
    public static int headerSeed = 57;
    public static int headerModulus = 2;

    public static int getFactorResetValue() {
        // Assigned to headerFactor only inside the static initializer's check branch.
        return 36;
    }

    public static final String HEADER_ARRAY_KEY = u.c("", (char) (o.a() ^ 0x41e6bec4), (char) (c.a() ^ 0xcd889ca7));

    public static final String HEADER_OS_STRING = u.f("", (char) (o.a() ^ 0x41e6beee) , (char) (t.b() ^ 0x66623129) , (char) (t.b() ^ 0x666231b4));

    public static final String VERSION_OBJECT_MODEL_KEY = u.f("", (char) (c.a() ^ 0xcd889c8d) , (char) (i.a() ^ 0x893e6d01) , (char) (o.a() ^ 0x41e6be23));

    public static final String VERSION_OBJECT_VERSION_KEY = u.c("", (char) (i.a() ^ 0x893e6daf), (char) (i.a() ^ 0x893e6ded));

    public static final String VERSION_OBJECT_USERAGENT_KEY = u.f("", (char) (t.b() ^ 0x66623150) , (char) (i.a() ^ 0x893e6dde) , (char) (t.b() ^ 0x666231b3));

    public static final String VERSION_OBJECT_EMULATION_KEY = u.c("", (char) (i.a() ^ 0x893e6d44), (char) (i.a() ^ 0x893e6de8));

    public static final String VERSION_OBJECT_ROOT_KEY = u.f("", (char) (c.a() ^ 0xcd889c97) , (char) (o.a() ^ 0x41e6bef0) , (char) (0x893e6de8 ^ i.a()));

    /**
     * Device description built from the OS release, the brand and the device name
     */
    public static final String MODEL_STRING;

    static {
        StringBuilder builder = new StringBuilder().append(u.c("", (char) (o.a() ^ 0x41e6bedf) , (char) (t.b() ^ 0x666231b8))).append(Build.VERSION.RELEASE);
        // Computed before the check but used only after it, in the first separator appended after
        // the release.
        int firstChar = t.b() ^ 0x66623164;
        // Opaque check; it does not hold for the initial values
        if (headerSeed * (headerFactor + headerSeed) % headerModulus != 0) {
            // With the initial values, 57 * (1 + 57) = 3306 and 3306 % 2 = 0, so this branch is
            // skipped.
            headerSeed = 47;
            headerFactor = getFactorResetValue();
        }
        // Appends in a fixed order: release, separator, brand, separator, device; the final field
        // is set only here.
        MODEL_STRING = builder.append(u.f("", (char) firstChar , (char) (c.a() ^ 0xcd889cdd) , (char) (o.a() ^ 0x41e6be25))).append(Build.BRAND).append(u.f("", (char) (o.a() ^ 0x41e6be42) , (char) (t.b() ^ 0x666231a3) , (char) (o.a() ^ 0x41e6be25))).append(Build.DEVICE).toString();
    }
}
