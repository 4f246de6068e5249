/*
 * Funds overview page for bond funds: getType selects FUNDS_BOND, and row taps are reported under
 * the BondsFundsOverview element.
 */
package com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal;

import com.melretix.service.model.business.response.FundsRequestBm;

import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public class FondsObligations extends AbstractFondsOverviewBaseFragment {

    @Override
    public FundsRequestBm.FundOverviewType getType() {
        return FundsRequestBm.FundOverviewType.FUNDS_BOND;
    }


    @Override
    public void onRowItemClick(ViewMode mode) {
        Map<String, String> obligationsMap = ServiceHelper.createMap("VMC_NAME", "FundsOverview", "ELEMENT_NAME", "BondsFundsOverview");
        // Any mode other than LIST_VIEW is reported as GridItemSelect. The action is sent through
        // the inherited analytics under the "tag" name.
        if (mode == ViewMode.LIST_VIEW) {
            obligationsMap.put("ACTION_NAME", "ListItemSelect");
        } else {
            obligationsMap.put("ACTION_NAME", "GridItemSelect");
        }
        analytics.trackAction("tag", obligationsMap);
    }
}
