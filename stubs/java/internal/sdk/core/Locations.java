// Stand-in for the Accengage (A4S) SDK's location cache, an SDK the registry does not serve.
package internal.sdk.core;

import android.content.Context;
import android.location.Location;

public final class Locations {

    private Locations() {
    }

    /**
     * The last location the SDK was given, one for the process.
     */
    public static final class Cache {

        private static final Cache INSTANCE = new Cache();
        private Location last;

        public static Cache get(Context context) {
            return INSTANCE;
        }

        public synchronized void update(Location location) {
            last = location;
        }

        public synchronized Location last() {
            return last;
        }
    }
}
