/*
 * Shows a tab strip of three leverage product categories above a container that holds one list
 * fragment per category. onCreateView inflates the layout, fills the tab scroller with turbos,
 * warrants and BNP labels, and shows the first tab's fragment. It also installs a click listener
 * that records an analytics action, switches the fragment and moves the highlight. Fragments are
 * tagged from the container id and tab position, and lastItemId holds the position last shown, so
 * each switch can find the outgoing fragment and reuse an existing incoming one. Access is gated
 * by a blacklist key.
 */
package com.brataza.cci.mobile.module.leverage.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import q0.m.a.i;
import q0.m.a.s;

import com.melretix.service.helper.ServiceHelper;

public class LeverageProductOverview extends BaseVmc implements CCIBlacklistInfo {

    public Analytics analytics;

    public StateAwareLinearLayout prevView;

    private static final int DEFAULT_ITEM_INDEX = 1;

    /**
     * Position last passed to doFragmentTransaction. It is saved and restored with instance state
     * so the next transaction can look up the fragment that was showing.
     */
    public int lastItemId = DEFAULT_ITEM_INDEX;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View instrumentNavigationView = inflater.inflate(R.layout.instrument_navigation_view, container, false);
        // A restored value only changes which tagged fragment the first transaction below looks
        // up; the tab shown is still position 0.
        if (savedInstanceState != null) {
            lastItemId = savedInstanceState.getInt("lastItemId", lastItemId);
        }
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        CCIHorizontalSelectionScrollView buttonScroller = (CCIInstrumentPagingScrollView) instrumentNavigationView.findViewById(R.id.instrument_navigation_button_scroller);
        // Tablets get four tabs per page and phones two.
        if(CCConfig.isTablet()) {
            buttonScroller.setItemsPerPage(4);
        } else {
            buttonScroller.setItemsPerPage(2);
        }
        ArrayList<String> headerItems = prepareHeaderItems();
        // Header order must match getItem and getElementNameByPosition: position 0 is turbos, 1
        // warrants, 2 BNP. The first label is passed as the adapter's default, and its default
        // view becomes prevView so the first tap can reset it.
        final InstrumentHeaderAdapter headerAdapter = new InstrumentHeaderAdapter(instrumentNavigationView.getContext(), headerItems, headerItems.get(0));
        buttonScroller.setAdapter(headerAdapter);
        prevView = headerAdapter.getDefaultView();
        doFragmentTransaction(0);
        // The tap is tagged for analytics before the switch. State 1 marks the tapped tab and its
        // label, and state 2 resets the previously highlighted one. Tapping the tab that is
        // already highlighted skips the reset, so it stays marked.
        buttonScroller.setOnItemClickListener((scrollView, view, position) -> {
            tagFragment(position);
            LeverageProductOverview.this.doFragmentTransaction(position);
            StateAwareLinearLayout currentView = (StateAwareLinearLayout) view;
            currentView.changeState(1);
            CCITextView currentFirstItem = (CCITextView) currentView.findViewById(R.id.instrument_header_name);
            currentFirstItem.changeState(1);
            if (prevView != null && prevView != view) {
                prevView.changeState(2);
                CCITextView previousFistItem = (CCITextView) prevView.findViewById(R.id.instrument_header_name);
                previousFistItem.changeState(2);
            }
            prevView = currentView;
        });
        return instrumentNavigationView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("lastItemId", lastItemId);
    }

    private ArrayList<String> prepareHeaderItems() {
        final ArrayList<String> headerItems = new ArrayList<>();
        headerItems.add(getString(R.string.cci_TURBOS));
        headerItems.add(getString(R.string.cci_WARRANTS));
        headerItems.add(getString(R.string.cci_BNP));
        return headerItems;
    }

    /**
     * Any position other than 1 or 2 falls back to turbos. The type strings equal the ProductTypes
     * constants.
     */
    private Fragment getItem(final int position) {
        switch (position) {
            case 1:
                return createLeverageListFragment("warrants");
            case 2:
                return createLeverageListFragment("bnp");
            default:
                return createLeverageListFragment("turbos");
        }
    }

    private ProductsOverviewFragment createLeverageListFragment(String type) {
        // The category type is stored in the new fragment's arguments under
        // LEVERAGE_OVERVIEW_BUNDLE_ID.
        final Bundle args = ServiceHelper.createStringBundle("LEVERAGE_OVERVIEW_BUNDLE_ID", type);
        final ProductsOverviewFragment result = new ProductsOverviewFragment();
        result.setArguments(args);
        return result;
    }

    private void doFragmentTransaction(int clickedItemId) {
        final i fragmentManager = getChildFragmentManager();
        s ft = fragmentManager.a();
        // Finds the fragment shown for lastItemId by the same tag scheme and, when one exists,
        // adds it to this transaction before the clicked position is handled.
        Fragment fragment = fragmentManager.a(CCUtils.makeFragmentTag(R.id.instrument_vmcs_view, lastItemId));
        if (fragment != null) {
            ft.b(fragment);
        }

        String fragmentTag = CCUtils.makeFragmentTag(R.id.instrument_vmcs_view, clickedItemId);
        Fragment newFragment = fragmentManager.a(fragmentTag);
        // A fragment is created only when none carries the clicked position's tag, so each
        // category is built once and then reused. Tapping the current tab makes both lookups find
        // the same fragment.
        if (newFragment == null) {
            newFragment = getItem(clickedItemId);
            ft.a(R.id.instrument_vmcs_view, newFragment, fragmentTag, 1);
        } else {
            ft.a(newFragment);
        }
        ft.b();
        // Updated only after the transaction is set up, so the lookup above still sees the
        // previous position.
        lastItemId = clickedItemId;
    }

    private String getElementNameByPosition(int position) {
        switch (position) {
            case 1:
                return "WarrantsLeverageProductsOverview";
            case 2:
                return "BNPLeverageProductsOverview";
            default:
                return "TurbosLeverageProductsOverview";
        }
    }

    /**
     * Each tab tap sends a "tag" action naming this screen, the tapped category's element name and
     * TabTap.
     */
    private void tagFragment(int position) {
        Map<String, String> data = new Hashtable<String, String>();
        data.put("VMC_NAME", "LeverageProductsOverview");
        data.put("ELEMENT_NAME", getElementNameByPosition(position));
        data.put("ACTION_NAME", "TabTap");
        analytics.trackAction("tag", data);
    }


    /**
     * The screen is allowed when there is no blacklist, and denied only when the blacklist
     * information contains the leverageproducts key.
     */
    @Override
    public boolean hasUserRights() {
        final CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        if (blacklist == null) {
            return true;
        } else if (blacklist.getBlackListInformation().contains(getBlacklistKey())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getBlacklistKey() {
        return "leverageproducts";
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }
}
