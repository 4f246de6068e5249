/*
 * Fragment that hosts a MarketVenueSelectorVmc child inside its own content frame and passes a
 * selection listener down to it. The listener must be set before the view is created.
 * onViewCreated then reuses a child already in the container or creates one from this fragment's
 * arguments, assigning the listener in both cases.
 */
package com.brataza.cci.mobile.module.snapshot.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.MarketVenueSelectorVmc;

import androidx.fragment.app.FragmentTransaction;

public class MarketVenueSelectionScreen extends Fragment {
    public MarketVenueSelectorVmc.OnMarketVenueSelectionListener onMarketVenueSelectionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cci_snapshot_watchlist_content_frame, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The child fragment manager may have restored the child after recreation. Reusing it
        // avoids stacking a second selector in the same container.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.watchlist_container_framelayout);
        MarketVenueSelectorVmc marketVenueSelectorVmc;
        if (existing instanceof MarketVenueSelectorVmc) {
            marketVenueSelectorVmc = (MarketVenueSelectorVmc) existing;
        } else {
            // The selector receives this fragment's own arguments, so any setup it needs must be
            // placed there.
            marketVenueSelectorVmc = MarketVenueSelectorVmc.newInstance(getArguments());
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.watchlist_container_framelayout, marketVenueSelectorVmc, null);
            ft.commit();
        }
        // This copies the listener at view creation only. A listener set later is not forwarded,
        // and a null listener is passed on as null.
        marketVenueSelectorVmc.setOnMarketVenueSelectionListener(this.onMarketVenueSelectionListener);

        super.onViewCreated(view, savedInstanceState);
    }

    public void setOnMarketVenueSelectionListener(MarketVenueSelectorVmc.OnMarketVenueSelectionListener listener) {
        this.onMarketVenueSelectionListener = listener;
    }
}
