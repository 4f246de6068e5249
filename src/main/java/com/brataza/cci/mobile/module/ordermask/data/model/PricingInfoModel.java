/*
 * Carries pricing data for display: a flag saying whether pricing info is shown, and a list of fee
 * detail list models. Until their setters run, the fields stay false and null.
 */
package com.brataza.cci.mobile.module.ordermask.data.model;

import com.brataza.cci.mobile.module.core.widgets.feedetailview.FeeDetailListModel;

import java.util.List;

public class PricingInfoModel {

    public boolean showPricingInfo;
    public List<FeeDetailListModel> feesPricingInfo;

    public List<FeeDetailListModel> getFeesPricingInfo() {
        return feesPricingInfo;
    }

    public boolean isShowPricingInfo() {
        return showPricingInfo;
    }

    public void setFeesPricingInfo(List<FeeDetailListModel> feesPricingInfo) {
        this.feesPricingInfo = feesPricingInfo;
    }

    public void setShowPricingInfo(boolean showPricingInfo) {
        this.showPricingInfo = showPricingInfo;
    }
}
