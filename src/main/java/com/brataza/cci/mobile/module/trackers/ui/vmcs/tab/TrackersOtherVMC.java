/*
 * Tab tracker variant with two header columns, no price display setting (getPriceShown returns
 * null) and only two possible sort filters.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.tab;

import com.melretix.cci.mobile.module.md.R;

public class TrackersOtherVMC extends TrackersMainVMC {

    public final int[] viewIds = new int[] {
            R.id.trackers_head_libelle_header,
            R.id.trackers_head_quantity_header
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public int[] getViewIds() {
        return viewIds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPriceShown() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFilterName(String orderType) {
        // "ShortName" gives "shortname"; any other key, such as "perfpercent", sorts by "volume",
        // and a null key throws NullPointerException.
        if (orderType.equalsIgnoreCase("shortname")) {
            return "shortname";
        }

        return "volume";
    }

}
