/*
 * Configures the smartphone exchanges tracker screen: prices use the "priceVolumeSymbol" setting,
 * and sort keys are matched without regard to case onto four filter names.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone;

public class TrackersExchangesVMC extends TrackersMainVMC {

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
        // Unknown keys fall back to "volume", so "PRICE" gives "price" but "name" gives "volume";
        // a null orderType throws NullPointerException.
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
