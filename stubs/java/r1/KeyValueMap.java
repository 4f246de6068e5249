// Stand-in for the watch app's copy of Play services' DataMap (r1): the real DataMap, with the
// type warning that DataMap logs when a value has another type (private in the real DataMap).
package r1;

import android.util.Log;

import com.google.android.gms.wearable.DataMap;

public class KeyValueMap extends DataMap {

    public static void typeWarning(String key, Object value, String className, Object defaultValue, ClassCastException e) {
        Log.w(TAG, "Key " + key + " expected " + className + " but value was a " + value.getClass().getName()
                + ".  The default value " + defaultValue + " was returned.");
        Log.w(TAG, "Attempt to cast generated internal exception:", e);
    }
}
