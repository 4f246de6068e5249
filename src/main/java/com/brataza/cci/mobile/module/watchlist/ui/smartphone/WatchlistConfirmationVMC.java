/*
 * Shows a confirmation that a security was added to a watchlist, with a validate and a cancel
 * button. onCreate reads the watchlist name and id from the fragment arguments. onCreateView then
 * puts the name into the message. Cancel only logs a tracking event, and validate posts a
 * watchlist navigation event that carries the id. On phones the add-to-watchlist header follows
 * showHeader, so that flag has to be set before the view is created.
 */
package com.brataza.cci.mobile.module.watchlist.ui.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.md.R;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public class WatchlistConfirmationVMC extends BaseVmc {
    public Long watchlistId;
    public String watchlistname;
    public boolean showHeader = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Get Bundle arguments
        Bundle arg = getArguments();
        // Without arguments both fields keep their defaults. Bundle.getLong gives 0 when the id
        // key is absent.
        if (arg != null) {
            watchlistname = arg.getString("watchlistname");
            watchlistId = arg.getLong("CCI_WATCHLIST_ADD_ID");
        }
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.cci_watchlist_confirmation_view, container, false);
        CCIButton valider = (CCIButton) returnView.findViewById(R.id.valider_button_confirm);
        valider.changeState(1);
        CCIButton cancel = (CCIButton) returnView.findViewById(R.id.annuler_button_confirm);
        cancel.changeState(2);
        CCITextView confirmText = (CCITextView) returnView.findViewById(R.id.cci_watchlist_confirm_text);
        confirmText.setText(getString(R.string.cci_watchlist_security_added, watchlistname));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.trackEvent("event.snapshot.addtowatchlist.cancel", new Bundle());
            }
        });
        // The posted bundle uses the same key the id was read from, so the receiver gets the id
        // this view was opened with.
        valider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("CCI_WATCHLIST_ADD_ID", watchlistId);
                CCIEventBus.post(new CCIEvent("module.watchlist.watchlistnavigation", bundle));
            }
        });
        // On tablets the header keeps whatever visibility the layout declares.
        if (!CCConfig.isTablet()) {
            if (showHeader) {
                returnView.findViewById(R.id.add_to_wl_layout).setVisibility(View.VISIBLE);
            } else {
                returnView.findViewById(R.id.add_to_wl_layout).setVisibility(View.GONE);
            }
        }
        return returnView;
    }

    /**
     * The flag is read only in onCreateView, so a call after the view exists changes nothing until
     * the view is created again.
     */
    public void showHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
