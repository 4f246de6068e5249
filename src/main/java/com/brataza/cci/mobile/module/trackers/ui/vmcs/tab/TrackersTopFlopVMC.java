/*
 * Tab tracker variant that reports row selections under the "WarrantsTrackersOverview" element,
 * shows prices with "priceVolumeSymbol" and accepts four sort filters matched without regard to
 * case.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.tab;

import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public class TrackersTopFlopVMC extends TrackersMainVMC {

    /**
     * {@inheritDoc}
     * GRIDVIEW not needed -> always in listview mode
     */
    @Override
    public Map<String, String> getAnalyticsMap() {
        // This override ignores isListView, so it reports "ListItemSelect" even while the
        // inherited grid mode is active; only the element name differs from the base map.
        final Map<String, String> properties = ServiceHelper.createMap("VMC_NAME", "TrackersOverview",
                "ELEMENT_NAME", "WarrantsTrackersOverview");

        properties.put("ACTION_NAME", "ListItemSelect");

        return properties;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPriceShown() {
        return "priceVolumeSymbol";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFilterName(String orderType) {
        // "Price" gives "price"; keys other than shortname, price and perfpercent fall back to
        // "volume", and a null key throws NullPointerException.
        if (orderType.equalsIgnoreCase("shortname")) {
            return "shortname";
        } else if (orderType.equalsIgnoreCase("price")) {
            return "price";
        } else if (orderType.equalsIgnoreCase("perfpercent")) {
            return "perfpercent";
        }

        return "volume";
    }

}
