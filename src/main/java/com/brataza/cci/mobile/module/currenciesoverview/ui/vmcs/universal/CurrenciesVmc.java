/*
 * Builds a tabbed currency screen: a paging strip of currency labels sits above a container that
 * holds one child fragment per tab. onCreate fills the analytics element names. onCreateView
 * inflates the layout, builds the header labels, then configures the strip, which selects tab 0
 * and shows its fragment. Both name lists are built in the same order, with the extra matrix entry
 * only on tablets, so one tab position indexes both. A tap runs onInstrumentSelected, which swaps
 * the child fragment, sends an analytics action and moves the highlight; hasUserRights gates
 * access through the blacklist key.
 */
package com.brataza.cci.mobile.module.currenciesoverview.ui.vmcs.universal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.brataza.cci.mobile.module.currenciesoverview.ui.vmcs.tablets.DevisesMatrixVMC;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import q0.m.a.s;

import com.melretix.service.helper.ServiceHelper;

/**
 * Universal VMC Devises overview.
 */
public class CurrenciesVmc extends BaseVmc implements CCIBlacklistInfo {

    /**
     * Prefix that ServiceHelper.getFragmentTag combines with a tab position to name each child
     * fragment, so a fragment the child manager already holds can be found again by tag.
     */
    public static final String FRAGMENT_TAG = "CURRENCIES_INTERNAL";
    public final boolean isTablet;
    public final List<String> elementNames;
    public ArrayList<String> headerList;
    public CCIInstrumentPagingScrollView instrumentsHeaderView;
    public StateAwareLinearLayout previousHeaderView;
    /**
     * Position of the tab whose fragment is shown. onInstrumentSelected compares taps against it,
     * and onCreateView resets it to 0 because configurePagingScrollView always starts on tab 0.
     */
    public int currentTab;

    public CurrenciesVmc() {
        this.isTablet = CCConfig.isTablet();
        this.elementNames = new ArrayList<String>();
        currentTab = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tagFragment later reads elementNames by tab position, so this list must be filled before
        // any tab can be tapped.
        initAnalyticTags();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.instrument_navigation_view, container, false);
        instrumentsHeaderView =
                (CCIInstrumentPagingScrollView) view.findViewById(R.id.instrument_navigation_button_scroller);
        currentTab = 0;

        // Must run before configurePagingScrollView, because initAdapter reads headerList.get(0)
        // and would fail on a null list.
        initHeaderList();
        configurePagingScrollView();
        return view;
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }

    /**
     * initialize paging scroll view.
     */
    private void configurePagingScrollView() {
        // Tablets have four tabs (with the matrix) and show four labels per page; phones have
        // three tabs and show three.
        if (isTablet) {
            instrumentsHeaderView.setItemsPerPage(4);
        } else {
            instrumentsHeaderView.setItemsPerPage(3);
        }
        // Starts on the first tab: the adapter marks label 0 as selected and the EUR fragment is
        // placed to match currentTab = 0.
        initAdapter(0);
        doFragmentTransaction(0);
        instrumentsHeaderView.setOnItemClickListener((parent, view, position) ->
                onInstrumentSelected(view, position)
        );
    }

    /**
     * Builds the adapter with the label at pos as the selection, and stores the adapter's default
     * view so the first tap can switch that header back to its unselected state.
     */
    private void initAdapter(final int pos) {
        String selection = headerList.get(pos);
        InstrumentHeaderAdapter irAdapter = new InstrumentHeaderAdapter(getActivity(), headerList, selection);
        instrumentsHeaderView.setAdapter(irAdapter);
        previousHeaderView = irAdapter.getDefaultView();
    }

    /**
     * Initialize list of all used analytic tags.
     */
    private void initAnalyticTags() {
        // Clearing first keeps the list from growing if onCreate runs again on the same instance.
        elementNames.clear();

        // Order must match initHeaderList: position 0 is EUR, 1 USD, 2 GBP and, on tablets, 3 the
        // matrix.
        elementNames.add("EURCurrencyOverview");
        elementNames.add("USDCurrencyOverview");
        elementNames.add("GBPCurrencyOverview");

        if (isTablet) {
            elementNames.add("MatrixCurrencyOverview");
        }

    }

    private void initHeaderList() {
        Resources resources = getResources();
        headerList = new ArrayList<String>();

        headerList.add(resources.getString(R.string.cci_EURO));
        headerList.add(resources.getString(R.string.cci_USD));
        headerList.add(resources.getString(R.string.cci_GBP));

        // The fourth label exists only on tablets; on phones, valid positions are 0 to 2.
        if (isTablet) {
            headerList.add(resources.getString(R.string.cci_MATRIX));
        }

    }

    private void doFragmentTransaction(int position) {
        Fragment fragmentToAdd;
        Bundle bundle;
        // The tag depends on the position, so each tab's fragment is looked up separately.
        String instrumentHomeFragmentTag = ServiceHelper.getFragmentTag(FRAGMENT_TAG, position);
        fragmentToAdd = getChildFragmentManager().a(instrumentHomeFragmentTag);
        // A new fragment is built only when none exists under this tag. Positions 0–2 get a
        // DevisesOverviewVMC whose bundle carries the currency code. Position 3 replaces it with a
        // DevisesMatrixVMC, which receives the still empty bundle.
        if (fragmentToAdd == null) {
            fragmentToAdd = new DevisesOverviewVMC();
            bundle = new Bundle();
            switch (position) {
                case 0:
                    bundle.putString("devises_currency_bundle_id", "EUR");
                    break;
                case 1:
                    bundle.putString("devises_currency_bundle_id", "USD");
                    break;
                case 2:
                    bundle.putString("devises_currency_bundle_id", "GBP");
                    break;
                case 3:
                    fragmentToAdd = new DevisesMatrixVMC();
                    break;
                default:
                    break;
            }
            fragmentToAdd.setArguments(bundle);
        }
        // The found or newly built fragment goes into the instrument_vmcs_view container under its
        // position tag.
        s transaction = getChildFragmentManager().a();
        transaction.a(R.id.instrument_vmcs_view, fragmentToAdd, instrumentHomeFragmentTag);
        transaction.a((String) null);
        transaction.a();
    }

    private void onInstrumentSelected(View view, int position) {

        // A tap on the tab already shown does nothing, so no repeated transaction or analytics
        // event is sent.
        if (currentTab == position) {
            // tab for currency already shown
            return;
        }
        doFragmentTransaction(position);
        tagFragment(position);

        // The clicked view is the header item supplied by InstrumentHeaderAdapter and is cast as
        // such. It and its label go to state 1.
        final StateAwareLinearLayout headerView = (StateAwareLinearLayout) view;
        headerView.changeState(1);
        CCITextView headerText = (CCITextView) headerView.findViewById(R.id.instrument_header_name);
        headerText.changeState(1);
        // The previous header and its label go to state 2, unless the user tapped that same view
        // again.
        if (previousHeaderView != null && previousHeaderView != view) {
            previousHeaderView.changeState(2);
            CCITextView previousHeaderText = (CCITextView) previousHeaderView.findViewById(R.id.instrument_header_name);
            previousHeaderText.changeState(2);
        }
        // Remembered so the next tap can reset this header.
        previousHeaderView = headerView;
        currentTab = position;
    }

    @Override
    public boolean hasUserRights() {

        // Access is refused when no blacklist is available. Otherwise it is granted unless the
        // blacklist information contains "currencyoverview".
        boolean result = false;
        CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        if (blacklist == null) {
            return result;
        }
        result = !blacklist.getBlackListInformation().contains(getBlacklistKey());
        return result;
    }

    @Override
    public String getBlacklistKey() {

        return "currencyoverview";
    }

    private void tagFragment(int position) {
        // Tag the Fragment
        Analytics analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        Map<String, String> contextData = new Hashtable<String, String>();
        contextData.put("VMC_NAME", "CurrenciesOverview");
        // The element name comes from the tab position; for example, position 1 gives
        // "USDCurrencyOverview".
        contextData.put("ELEMENT_NAME", getElementNameByPosition(position));
        contextData.put("ACTION_NAME", "TabTap");
        analytics.trackAction("tag", contextData);
    }

    private String getElementNameByPosition(int position) {
        return elementNames.get(position);
    }

}
