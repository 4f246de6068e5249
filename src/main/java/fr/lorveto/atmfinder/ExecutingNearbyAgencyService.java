/*
 * Wraps a NearbyAgenciesActions so that each of its five actions is queued on the executor instead
 * of running on the caller's thread. Each task captures its arguments as final locals and passes
 * them to the delegate unchanged. Tasks reach the delegate in the order and on the thread the
 * executor provides. The delegate is final and unchecked, so it must be non-null before any action
 * is queued.
 */
package fr.lorveto.atmfinder;

import com.google.android.gms.maps.model.LatLng;

import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActions;

import java.util.concurrent.Executor;

// Forwards nearby agency actions to the delegate on the given executor.
public final class ExecutingNearbyAgencyService implements NearbyAgenciesActions {
    public final Executor executor;
    public final NearbyAgenciesActions delegate;

    public ExecutingNearbyAgencyService(Executor executor, NearbyAgenciesActions delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onRefresh() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onRefresh();
            }
        });
    }

    @Override
    public void onAddressChanged(final String address) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onAddressChanged(address);
            }
        });
    }

    @Override
    public void onSearchChanged(final String search) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onSearchChanged(search);
            }
        });
    }

    @Override
    public void onAgencySelected(final String agencyId, final LatLng userLocation) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The agency id and the user location are forwarded together, exactly as captured
                // at call time.
                delegate.onAgencySelected(agencyId, userLocation);
            }
        });
    }

    @Override
    public void onUserLocationChanged(final LatLng userLocation) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onUserLocationChanged(userLocation);
            }
        });
    }
}
