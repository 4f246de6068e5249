/*
 * Hosts the funds overview: a horizontal header of fund categories and a container that shows one
 * child fragment for the selected category. populateWidgetHeader builds the header labels, and
 * getFundWidgetList builds the matching fragment classes and analytics names. Both apply the same
 * OE and blacklist checks in the same order, so header position i maps to fund list entry i. A
 * header tap replaces the child fragment, sends a TabTap analytics action and moves the selected
 * state from prevView to the tapped header. Access to the whole screen is denied when the
 * blacklist contains the key returned by getBlacklistKey.
 */
package com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import q0.m.a.s;

import com.melretix.service.helper.ServiceHelper;

public class FundsOverview extends BaseVmc implements CCIBlacklistInfo {

    /* reference for previously selected view */
    public StateAwareLinearLayout prevView;
    /**
     * Assigned in onCreateView and used by the header click handler to send TabTap actions.
     */
    public Analytics analytics;

    /**
     * Builds the fragment for pos through getItem and hands it over with the instrument_vmcs_view
     * container id. It is called with 0 when the view is created and with the tapped position
     * after that.
     */
    private void doFragmentTransaction(int pos) {
        s transaction = getChildFragmentManager().a();
        transaction.a(R.id.instrument_vmcs_view, getItem(pos), null);
        transaction.a();
    }


    public class FundsWidgetListItem {
        public final Class<? extends BaseVmc> baseVmc;
        /**
         * Holds the name passed as analyticsName; the header tap handler sends it as ELEMENT_NAME.
         */
        public final String fragmentTag;

        private FundsWidgetListItem(Class<? extends BaseVmc> baseVmc, String analyticsName) {
            this.baseVmc = baseVmc;
            this.fragmentTag = analyticsName;
        }
    }

    private List<FundsWidgetListItem> getFundWidgetList() {
        List<FundsWidgetListItem> fundList = new ArrayList<>();
        FundsWidgetListItem equities = new FundsWidgetListItem(FondsActions.class, "EquitiesFundsOverview");
        FundsWidgetListItem monetary = new FundsWidgetListItem(FondsMonetaire.class, "MonetaryFundsOverview");
        FundsWidgetListItem obligations = new FundsWidgetListItem(FondsObligations.class, "BondsFundsOverview");

        // The first three categories are added for every OE and in the same order as the first
        // three header strings.
        fundList.add(equities);
        fundList.add(monetary);
        fundList.add(obligations);

        // Extra categories exist only for BNL, each unless its blacklist key is present; as in
        // hasUserRights, a missing blacklist service blocks nothing.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            CCIBlacklist blacklistService = ServiceHelper.getBlacklist();
            if (blacklistService == null || !blacklistService.getBlackListInformation().contains("cci.FundsOverview.convertible")) {
                FundsWidgetListItem Covertible = new FundsWidgetListItem(FondsConvertible.class, "ConvertiblesFundsOverview");
                fundList.add(Covertible);
            }

            if (blacklistService == null || !blacklistService.getBlackListInformation().contains("cci.FundsOverview.commodities")) {
                FundsWidgetListItem comodities = new FundsWidgetListItem(FondsCommodities.class, "CommoditiesFundsOverview");
                fundList.add(comodities);
            }
        }
        return fundList;
    }

    private Fragment getItem(int pos) {
        // The list, and the blacklist lookups behind it, are rebuilt on every call, and pos must
        // be within its size. For example, on BNL with only the commodities key blacklisted, the
        // list is equities, monetary, bonds and convertibles, so pos 3 gives FondsConvertible.
        FundsWidgetListItem itemCategory = getFundWidgetList().get(pos);
        // A new fragment instance is created from the class name on every call.
        return Fragment.instantiate(getActivity(), itemCategory.baseVmc.getName());
    }

    @Override
    public String getBlacklistKey() {
        return "fundsecuritysource";
    }

    @Override
    public boolean hasUserRights() {
        CCIBlacklist blacklistedInformationService = ServiceHelper.getBlacklist();
        // A missing blacklist service grants rights. Otherwise, rights are denied only when the
        // blacklist contains "fundsecuritysource".
        return blacklistedInformationService == null || !blacklistedInformationService.getBlackListInformation().contains(getBlacklistKey());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.instrument_navigation_view, container, false);
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

        String widgetViewName = "FundsOverview";

        // set locale for cchart
        String language = ConfigProvider.getInstance().getLanguageUtility().getDefaultLanguage().toString();
        Config.getInstance().setStaticcchartlang(language);

        // initiate Instrument horizontal selection events
        CCIHorizontalSelectionScrollView ScrollView = (CCIInstrumentPagingScrollView) view.findViewById(R.id.instrument_navigation_button_scroller);

        // we set the itemsPerPage value
        if (CCConfig.isTablet()) {
            // Tablets show four header items per page and phones show two.
            ScrollView.setItemsPerPage(4);
        } else {
            ScrollView.setItemsPerPage(2);
        }

        // add header items for each fundType for Overviews type is fragments
        ArrayList<String> headerItems = populateWidgetHeader();
        String defaultView = headerItems.get(0); // default view is actions
        InstrumentHeaderAdapter instrumentHeaderAdapter = new InstrumentHeaderAdapter(view.getContext(), headerItems, defaultView);
        ScrollView.setAdapter(instrumentHeaderAdapter);

        prevView = instrumentHeaderAdapter.getDefaultView(); // get header view for actions as default

        // add default Fundfragment
        doFragmentTransaction(0);

        // On header item click
        ScrollView.setOnItemClickListener((parent, view1, currentPosition) -> {
            // The fragment swap comes first; the analytics and header-state updates that follow
            // use the same currentPosition.
            doFragmentTransaction(currentPosition);
            Map<String, String> instrumentOverviewMap = new Hashtable<>();
            instrumentOverviewMap.put("VMC_NAME", widgetViewName);
            // Looks up the tapped position in a freshly built fund list. That list lines up with
            // the header labels because both use the same conditions.
            instrumentOverviewMap.put("ELEMENT_NAME", getFundWidgetList().get(currentPosition).fragmentTag);
            instrumentOverviewMap.put("ACTION_NAME", "TabTap");
            analytics.trackAction("tag", instrumentOverviewMap);
            final StateAwareLinearLayout headerView = (StateAwareLinearLayout) view1;
            headerView.changeState(1);
            CCITextView headerText = (CCITextView) headerView.findViewById(R.id.instrument_header_name);
            headerText.changeState(1);
            // When the tapped header is already the previous one, skipping the reset keeps it in
            // state 1 instead of turning it to state 2 right after selecting it.
            if (prevView != null && prevView != view1) {
                prevView.changeState(2);
                CCITextView prevTextView = (CCITextView) prevView.findViewById(R.id.instrument_header_name);
                prevTextView.changeState(2);
            }
            prevView = headerView;
        });


        return view;
    }


    private ArrayList<String> populateWidgetHeader() {
        ArrayList<String> headerArray = new ArrayList<>();

        headerArray.add(getResources().getString(R.string.cci_ACTIONS));
        headerArray.add(getResources().getString(R.string.cci_MONETAIRE));
        headerArray.add(getResources().getString(R.string.cci_OBLIGATIONS));

        // Mirrors the OE and blacklist checks in getFundWidgetList, so the labels match the
        // fragment list in count and order.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {

            CCIBlacklist blacklistService = ServiceHelper.getBlacklist();
            if (blacklistService == null || !blacklistService.getBlackListInformation().contains("cci.FundsOverview.convertible")) {
                headerArray.add(getResources().getString(R.string.cci_COVERTIBLES));
            }

            if (blacklistService == null || !blacklistService.getBlackListInformation().contains("cci.FundsOverview.commodities")) {
                headerArray.add(getResources().getString(R.string.cci_COMMODITIES));
            }
        }
        return headerArray;
    }


    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }

}
