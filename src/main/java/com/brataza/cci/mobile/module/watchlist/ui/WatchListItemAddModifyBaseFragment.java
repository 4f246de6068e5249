/*
 * Base for screens that add or change a watchlist item for one security. onCreate reads the
 * security and an optional watchlist id from the arguments. When the security has an ISIN, it
 * builds a market-selection task but does not start it. Subclasses drive the task through
 * startMarketSelectionRequest and stopMarketSelectionRequest and receive its results in
 * onDataChange, while errors are only logged. The ISIN is also stored in the shared Config before
 * the request is built.
 */
package com.brataza.cci.mobile.module.watchlist.ui;

import android.os.Bundle;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.request.MarketSelectionRequestBm;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import static androidx.core.util.Preconditions.checkNotNull;

public abstract class WatchListItemAddModifyBaseFragment extends BaseVmc {
    public static final String TAG = WatchListItemAddModifyBaseFragment.class.getSimpleName();


    public CCSecurity security;
    /**
     * Stays -1 when the arguments carry no 'KEY_WATCHLIST_ID', since -1 is also the getLong
     * default used in onCreate.
     */
    public long selectedWatchlistId = -1;

    /**
     * Null until onCreate builds it, and stays null when the ISIN is missing, in which case start
     * and stop do nothing.
     */
    public Task marketSelectionTask;

    private void initializeMarketVenueSelectionRequest() {

        String isin = security.getIsin();
        Config.getInstance().setSecurityCode(isin);
        MarketSelectionRequestBm bm = new MarketSelectionRequestBm();
        bm.setIsin(isin);
        bm.setIdinstrument(security.getIdInstrument());
        // Only creates the task; nothing is requested until startMarketSelectionRequest calls
        // start().
        marketSelectionTask = ServiceFactory.getInstance().getSnapshotServiceProvider().
                getMarketSelection(bm, new RequestCallback<List<MarketSelectionResponseBM>>() {
                    @Override
                    public void onError(MarketDataServiceException exception) {
                        LogProvider.logger.e(TAG, "Exception in getMarketSelection", exception);
                    }

                    @Override
                    public void onDataChanged(List<MarketSelectionResponseBM> responseBM) {
                        onDataChange(responseBM);
                    }
                });
    }

    public abstract void onDataChange(List<MarketSelectionResponseBM> responseBM);

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // checkNotNull throws a NullPointerException with this message, so missing arguments or a
        // missing 'SECURITY' entry stop creation here.
        checkNotNull(args, "CCSecurity not passed through the bundle with key 'SECURITY'");

        security = (CCSecurity) args.getSerializable("SECURITY");
        selectedWatchlistId = args.getLong("KEY_WATCHLIST_ID", -1);

        checkNotNull(security, "CCSecurity not passed through the bundle with key 'SECURITY'");

        // A null ISIN gets a warning and leaves marketSelectionTask null.
        if (security == null || security.getIsin() == null) {
            LogProvider.logger.w(TAG, "Security value null or isin null");
        } else {
            initializeMarketVenueSelectionRequest();
        }

    }

    public void startMarketSelectionRequest() {
        // Stopping first makes this a restart when the task is already running.
        stopMarketSelectionRequest();
        if (marketSelectionTask != null) {
            marketSelectionTask.start();
        }
    }

    public void stopMarketSelectionRequest() {
        if (marketSelectionTask != null) {
            marketSelectionTask.stop();
        }
    }
}
