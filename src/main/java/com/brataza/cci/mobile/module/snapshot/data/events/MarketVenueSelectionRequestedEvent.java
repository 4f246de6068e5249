/*
 * Carries a request to choose a market venue. The constructor wraps a Bundle and a selection
 * listener in a params object, and getData returns that object so a subscriber can read the bundle
 * and report the choice back through the listener.
 */
package com.brataza.cci.mobile.module.snapshot.data.events;

import android.os.Bundle;

import com.melretix.cci.mobile.module.core.service.common.events.Event;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.MarketVenueSelectorVmc;

import java.io.Serializable;

public class MarketVenueSelectionRequestedEvent implements Event<MarketVenueSelectionRequestedEvent.MarketVenueSelectionParams>, Serializable {

    public final MarketVenueSelectionParams params;

    public MarketVenueSelectionRequestedEvent(Bundle bundle, MarketVenueSelectorVmc.OnMarketVenueSelectionListener onMarketVenueSelectionListener) {
        this.params = new MarketVenueSelectionParams(bundle, onMarketVenueSelectionListener);
    }

    @Override
    public MarketVenueSelectionParams getData() {
        return this.params;
    }

    /**
     * A non-static inner class, so each params instance keeps a reference to the event that
     * created it. Both fields are final and set only in the constructor.
     */
    public class MarketVenueSelectionParams {
        public final Bundle bundle;
        public final MarketVenueSelectorVmc.OnMarketVenueSelectionListener onMarketVenueSelectionListener;

        public MarketVenueSelectionParams(Bundle bundle, MarketVenueSelectorVmc.OnMarketVenueSelectionListener onMarketVenueSelectionListener) {
            this.bundle = bundle;
            this.onMarketVenueSelectionListener = onMarketVenueSelectionListener;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public MarketVenueSelectorVmc.OnMarketVenueSelectionListener getOnMarketVenueSelectionListener() {
            return onMarketVenueSelectionListener;
        }
    }
}
