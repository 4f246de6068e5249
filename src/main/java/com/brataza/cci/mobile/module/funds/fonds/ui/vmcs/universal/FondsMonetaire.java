/*
 * Funds overview page for monetary funds: getType selects FUNDS_MONETARY, and row taps are
 * reported under the MonetaryFundsOverview element.
 */
package com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal;

import com.melretix.service.model.business.response.FundsRequestBm;

import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public class FondsMonetaire extends AbstractFondsOverviewBaseFragment {


    @Override
    public FundsRequestBm.FundOverviewType getType() {
        return FundsRequestBm.FundOverviewType.FUNDS_MONETARY;
    }

    @Override
    public void onRowItemClick(ViewMode mode) {
        Map<String, String> monetaryMap = ServiceHelper.createMap("VMC_NAME", "FundsOverview", "ELEMENT_NAME", "MonetaryFundsOverview");
        // Any mode other than LIST_VIEW is reported as GridItemSelect. The action is sent through
        // the inherited analytics under the "tag" name.
        if (mode == ViewMode.LIST_VIEW) {
            monetaryMap.put("ACTION_NAME", "ListItemSelect");
        } else {
            monetaryMap.put("ACTION_NAME", "GridItemSelect");
        }
        analytics.trackAction("tag", monetaryMap);
    }
}
