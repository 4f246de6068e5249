/*
 * Shows the commodities funds overview and records, for each row or card selection, an analytics
 * action named after the commodities overview.
 */
package com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal;

import com.melretix.service.model.business.response.FundsRequestBm.FundOverviewType;

import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public class FondsCommodities extends AbstractFondsOverviewBaseFragment {
    @Override
    public FundOverviewType getType() {
        return FundOverviewType.COMMODITIES_FUNDS;
    }

    @Override
    public void onRowItemClick(ViewMode viewMode) {
        Map<String, String> dataMap = ServiceHelper.createMap("VMC_NAME", "FundsOverview", "ELEMENT_NAME", "CommoditiesFundsOverview");
        // The action name tells a list row selection apart from a grid card selection.
        if (viewMode == ViewMode.LIST_VIEW) dataMap.put("ACTION_NAME", "ListItemSelect");
        else dataMap.put("ACTION_NAME", "GridItemSelect");
        analytics.trackAction("tag", dataMap);
    }

}
