package com.brataza.cci.mobile.module.transaction.request.order;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import app.common.util.helper.ServiceHelper;
import s0.n.d.a0.b;
import s0.n.d.l;

/**
 * Request body for the order mask lookup. limitPrice and quantity are strings here, not
 * BigDecimal, so callers pass them already formatted.
 */
public class SecurityInfoInquiryRequest implements JsonRequest {
    @b("securityCode")
    public String securityCode;

    @b("securityCodeType")
    public String securityCodeType;

    @b("orderNature")
    public String orderNature;

    @b("currency")
    public String currency;

    @b("limitPrice")
    public String limitPrice;

    @b("quantity")
    public String quantity;

    @b("securityAccountNumber")
    public String securityAccountNumber;

    @b("ipoSwitchISIN")
    public boolean ipoSwitchISIN;

    @b("internalISIN")
    public String internalISIN;

    public SecurityInfoInquiryRequest(String securityCode, String securityCodeType, String orderNature, String currency, String limitPrice, String quantity, String securityAccountNumber,boolean ipoSwitchISIN, String internalISIN) {
        this.securityCode = securityCode;
        this.securityCodeType = securityCodeType;
        this.orderNature = orderNature;
        this.currency = currency;
        this.limitPrice = limitPrice;
        this.quantity = quantity;
        this.securityAccountNumber = securityAccountNumber;
        this.ipoSwitchISIN = ipoSwitchISIN;
        this.internalISIN = internalISIN;
    }

    @Override
    public String getJsonRequest() {
        List<String> excludedFiledsList = new ArrayList<>();

        // Same rule as order validation: internalISIN is left out only when there is no IPO switch
        // and the value is null. If the switch is set, a null value is kept in the output.
        if (!ipoSwitchISIN  && this.internalISIN == null) {
            excludedFiledsList.add("internalISIN");
        }

        final l gson = new l();
        gson.a(Utils.getExclusionForFields(excludedFiledsList));
        return gson.a().b(this).toString();
    }

    @Override
    public String getUrl() {
        // Posted to the service registered under "ORDER_MASK", not a dedicated security-info key.
        return (String) ServiceHelper.getService("ORDER_MASK");
    }
}
