/*
 * Hosts the market overview screen. It inflates a layout with a header container and a content
 * container, and on first creation adds the header fragment and the pager fragment as child
 * fragments. Each child is tagged, so a later call finds it and does not add a second copy.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.ui.widgets.MarketOverviewPager;

import org.greenrobot.eventbus.Subscribe;

public class CCMarketOverviewMainVMC extends BaseVmc {
    /**
     * Built from simple class names and used by doFragmentTransaction to find existing children.
     */
    public static final String MARKET_OVERVIEW_HEADER_TAG = MarketOverviewHeaderVMC.class.getSimpleName() + "_TAG";
    public static final String MARKET_OVERVIEW_PAGER_TAG = MarketOverviewPager.class.getSimpleName() + "_TAG";

    /**
     * @param fragmentContainerId will be updated with passed fragment
     * @param marketOverviewPager fragment that should be added
     */
    private void doFragmentTransaction(int fragmentContainerId, Fragment marketOverviewPager, String fragmentTag) {
        // A child already present under the same tag means the screen was built before, so nothing
        // is added and the existing fragment is kept.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragmentContainerId, marketOverviewPager, fragmentTag);
            transaction.commit();
        }
    }

    public static CCMarketOverviewMainVMC newInstance(Bundle bundle) {
        CCMarketOverviewMainVMC marketOverviewMainVMC = new CCMarketOverviewMainVMC();
        marketOverviewMainVMC.setArguments(bundle);
        return marketOverviewMainVMC;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On restore the child fragment manager recreates both children itself, so they are added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            doFragmentTransaction(R.id.header_fragment, MarketOverviewHeaderVMC.newInstance(null), MARKET_OVERVIEW_HEADER_TAG);
            doFragmentTransaction(R.id.content_fragment, MarketOverviewPager.newInstance(null), MARKET_OVERVIEW_PAGER_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cci_market_overview_main_screen, container, false);
    }

    /**
     * Subscribed to the bus but ignores every event.
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }
}
