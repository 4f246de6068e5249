/*
 * Hosts the snapshot screen for one security and routes the module's bus events to new fragments.
 * onCreateView reads "SECURITY" from the arguments, adds a header child fragment, and when the
 * header first reports non-null security information, adds the pager child fragment with both
 * values in one shared bundle. News and prospective links, the full-screen graph and market venue
 * selection each build a fragment for setFullScreenFragment, which uses the id of this view's
 * parent container; on phones, the graph instead hands its bundle to a.a. Activity results are
 * forwarded to child fragments, and the sticky GraphSecurity event is removed on destroy.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.snapshot.CCSnapDrillDownEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.brataza.cci.mobile.module.snapshot.data.CCCommonWebViewFragment;
import com.brataza.cci.mobile.module.snapshot.data.events.MarketVenueSelectionRequestedEvent;
import com.brataza.cci.mobile.module.snapshot.data.events.NewsSelectedEvent;
import com.brataza.cci.mobile.module.snapshot.data.events.ProspectiveSelectedEvent;
import com.brataza.cci.mobile.module.snapshot.data.events.SnapshotGraphSelected;
import com.brataza.cci.mobile.module.snapshot.ui.screens.MarketVenueSelectionScreen;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.GraphSecurity;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.graph.GraphVmc;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q0.m.a.i;
import q0.m.a.s;

import s0.f.a.a.a;

/**
 * Main fragment and communications hub for the snapshot module.
 */
public class SnapshotVmc extends CCIBaseFragment {

    public static final String TAG = SnapshotVmc.class.getName();

    /**
     * Implemented in onCreateView and given to the header, which calls it with the security
     * information it loads.
     */
    public interface SnapshotSecurityInfoRequest {
        /**
         * @param securityInformation SecInfo Data.
         */
        public void getSecurityInfo(SecurityInformation securityInformation);
    }

    /**
     * CCSecurity object of snapshot data.
     */
    public CCSecurity security;
    /**
     * Makes the pager get added only for the first non-null information reported to this instance;
     * it is never reset.
     */
    public boolean isFirstTime = true;
    /**
     * Set in onCreateView and used only for chart tracking in onEvent.
     */
    public Analytics analytics;

    /**
     * Factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param bundle : Bundle
     * @return A new instance of fragment SnapshotVmc.
     */
    public static SnapshotVmc newInstance(final Bundle bundle) {
        final SnapshotVmc fragment = new SnapshotVmc();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to every Fragment in the collection the child manager's c()
        // returns, so nested fragments also receive it.
        for (Fragment fragment : getChildFragmentManager().c()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        final View mainView = inflater.inflate(R.layout.cci_snapshot_snapshot_main_view, container,
                false);
        security = (CCSecurity) getArguments().getSerializable("SECURITY");

        // The same Bundle object serves as the header's arguments and, after "SecurityInformation"
        // is added, as the pager's arguments.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("SECURITY", security);

        // Header View
        final SnapshotHeaderVmc snapshotHeaderVmc = new SnapshotHeaderVmc();
        snapshotHeaderVmc.setSecurityInfoRequest(new SnapshotSecurityInfoRequest() {
            @Override
            public void getSecurityInfo(SecurityInformation securityInformation) {
                // Null information and later reports are ignored, so only the first valid one adds
                // the pager.
                if (null != securityInformation && isFirstTime) {
                    bundle.putSerializable("SecurityInformation", securityInformation);
                    // The pager is added only when a(...) with its tag yields null, so one already
                    // held under that tag is not added twice.
                    if (null == getChildFragmentManager().a("CCI_SNAPSHOT_WIDGET_PAGER")) {
                        final s fragmentTransaction = getChildFragmentManager().a();
                        fragmentTransaction.a(R.id.snapshot_view_pager_main_layout, SnapshotPagerVmc
                                .newInstance(bundle), "CCI_SNAPSHOT_WIDGET_PAGER");
                        fragmentTransaction.a();
                    }
                    isFirstTime = false;
                }
            }
        });
        snapshotHeaderVmc.setArguments(bundle);

        // The same tag check guards the header, so a header already held under
        // "CCI_SNAPSHOT_HEADER" is not added again.
        if (null == getChildFragmentManager().a("CCI_SNAPSHOT_HEADER")) {
            final s fragmentTransaction = getChildFragmentManager().a();
            fragmentTransaction.a(R.id.snapshot_header_main_layout, snapshotHeaderVmc,
                    "CCI_SNAPSHOT_HEADER");
            fragmentTransaction.a();
        }
        return mainView;
    }


    @Override
    public void onDestroy() {
        // Clears the sticky GraphSecurity entry when this screen is destroyed.
        CCIEventBus.getDefault().removeStickyEvent(GraphSecurity.class);
        super.onDestroy();
    }

    /**
     * On event.
     *
     * @param event NewsSelectedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NewsSelectedEvent event) {
        // The news URL is opened in the common web view under the "GENERIC_WEB_CONTENTURL" key.
        final String url = event.getData();
        final Bundle bundle = new Bundle();
        bundle.putString("GENERIC_WEB_CONTENTURL", url);
        setFullScreenFragment(CCCommonWebViewFragment.newInstance(bundle));
    }

    /**
     * On event.
     *
     * @param event DrillDownEvent
     */
    public void onEventMainThread(final CCSnapDrillDownEvent event) {
        // A drill-down builds a new SnapshotVmc from the event's bundle and targets the activity's
        // content_frame, passing TAG to the transaction.
        final i fragmentManager = getActivity().getSupportFragmentManager();
        final s fragmentTransaction = fragmentManager.a();
        final Bundle bundle = (Bundle) event.getObject();
        final SnapshotVmc fragment = newInstance(bundle);
        fragmentTransaction.a(R.id.content_frame, fragment, null);
        fragmentTransaction.a(TAG);
        fragmentTransaction.a();
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Keeps the current security in the saved state under the same "SECURITY" key used by the
        // arguments.
        outState.putSerializable("SECURITY", security);
        super.onSaveInstanceState(outState);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CCIEvent event) {
        // A full-screen graph request is tracked for analytics and then opened for the
        // GraphSecurity carried in the event.
        if (event.getEventName().equalsIgnoreCase("module.snapshot.fullscreen.graph")) {
            final SnapshotGraphSelected eventData = (SnapshotGraphSelected) event.getBundle()
                    .getSerializable("EVENT");
            if (eventData != null) {

                final Map<String, String> map = a.c(
                        "VMC_NAME", "Snapshot",
                        "ELEMENT_NAME", "Snapshot");
                map.put("ACTION_NAME", "chartPress");
                // Tracking failures are caught and logged at info level, so they never stop the
                // graph from opening.
                try {
                    analytics.trackAction("tag", map);
                } catch (final Exception e) {
                    LogProvider.logger.i(TAG, "Analytical hook not initialised");
                }

                // This local is a GraphSecurity and shadows the CCSecurity field of the same name.
                final GraphSecurity security = eventData.getData();
                final Bundle bundle = new Bundle();
                bundle.putSerializable("SECURITY", security);
                final GraphVmc fragment = new GraphVmc();
                fragment.setArguments(bundle);
                // Tablets show the GraphVmc built above through setFullScreenFragment; on phones,
                // only the bundle is passed to a.a under the graph route.
                if (CCConfig.isTablet()) {
                    setFullScreenFragment(fragment);
                } else {
                    a.a("module.snapshot.graphVMC", bundle);
                }
            } else {
                LogProvider.logger.w(TAG, "Event recived is null");
            }

        }

        // Checked separately from the graph case; the listener from the request's parameters is
        // attached to the new selection screen before it is shown.
        if (event.getEventName().equalsIgnoreCase("event.snapshot.marketvenue")) {
            final MarketVenueSelectionRequestedEvent marketVenueSelectionRequestedEvent = (MarketVenueSelectionRequestedEvent) event.getBundle().getSerializable(
                    "MARKET_VENUE_SELECTION_REQUEST");
            final MarketVenueSelectionRequestedEvent.MarketVenueSelectionParams marketVenueSelectionParams = marketVenueSelectionRequestedEvent.getData();
            final Bundle bundle = marketVenueSelectionParams.getBundle();

            final MarketVenueSelectionScreen marketVenueSelectionScreen = new MarketVenueSelectionScreen();
            marketVenueSelectionScreen.setOnMarketVenueSelectionListener(marketVenueSelectionParams.getOnMarketVenueSelectionListener());
            marketVenueSelectionScreen.setArguments(bundle);
            setFullScreenFragment(marketVenueSelectionScreen);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProspectiveSelectedEvent event) {
        // Prospective links are handled like news: the URL opens in the common web view.
        final String url = event.getData();
        final Bundle bundle = new Bundle();
        bundle.putString("GENERIC_WEB_CONTENTURL", url);
        setFullScreenFragment(CCCommonWebViewFragment.newInstance(bundle));
    }

    private void setFullScreenFragment(final Fragment fragment) {
        // Works in the manager that holds this fragment and targets its view's parent container,
        // so getView() must be non-null; the new fragment is tagged with its class name and TAG is
        // passed too.
        final i fragmentManager = getFragmentManager();
        ViewGroup contanier = (ViewGroup) getView().getParent();
        final int id = contanier.getId();
        final s fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(id, fragment, fragment.getClass().getName());
        fragmentTransaction.a(TAG);
        fragmentTransaction.a();
    }
}
