/*
 * Hosts the market venue selector as a child fragment inside a pop-over dialog and relays the
 * chosen exchange to an ExchangeSelector. onCreateView hands its own arguments to the child and
 * adds it on a named child back stack. The child's selection listener forwards market, venue,
 * exchange id and type, then dismisses the dialog. onDismiss clears the child back stack, and
 * onStart applies the base class's width and height to the window. setOnExchangeSelector must be
 * called before a selection happens, because the listener calls the selector without a null check.
 */
package com.brataza.cci.mobile.module.watchlist.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.widgets.CustomDialog;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.WatchlistMarketVenueSelectorVmc;

public class WatchlistExchangeSelectorPopOverDialog extends CustomDialog {

    public ExchangeSelector exchangeSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle;
        View v = inflater.inflate(R.layout.cci_watchlist_exchange_popup, container, false);
        bundle = getArguments();
        final WatchlistMarketVenueSelectorVmc watchlistMarketVenueSelector = WatchlistMarketVenueSelectorVmc.newInstance(bundle);
        FragmentTransaction fr = getChildFragmentManager().beginTransaction();
        fr.add(R.id.cci_watchlist_exchange_popup_view, watchlistMarketVenueSelector, null);
        // Placing the child on the back stack lets onDismiss remove it with a single pop.
        fr.addToBackStack("wlPopup");
        fr.commit();
        watchlistMarketVenueSelector.setOnMarketVenueSelectionListener(new WatchlistMarketVenueSelectorVmc.OnMarketVenueSelectionListener() {
            @Override
            public void onMarketVenueChanged(String market, String venue, String exchangeId, String exchangeType) {
                exchangeSelector.onExchangeSelector(market, venue, exchangeId, exchangeType);
                // Dismissing the dialog triggers onDismiss, which tears down the child fragment.
                getDialog().dismiss();
            }
        });
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the child back stack.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart because the dialog window exists by then.
        getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
    }

    public void setOnExchangeSelector(ExchangeSelector exchangeSelector
    ) {
        this.exchangeSelector = exchangeSelector;
    }

    public interface ExchangeSelector {
        void onExchangeSelector(String market, String venue, String exchangeId, String exchangeType);
    }
}
