/*
 * Builds the request body and endpoint lookup for an order validation call. Callers fill an
 * OrderValidateBuilder through chained with-methods, and build() checks that securityCode is
 * present, then copies the builder's values into a new request through its setters. The
 * JsonRequest methods then give the service URL and the Gson serialization of the request's public
 * fields. Each JSON key comes from a @SerializedName annotation, not from the Java field name. The
 * only conditional output rule drops internalISIN when there is no IPO switch and no value. The
 * fields stay public, so any holder of a request can still change it after build().
 */
package com.brataza.cci.mobile.module.transaction.request.order;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OcoOrders;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * Instances are created only by OrderValidateBuilder.build(), because the constructor is private;
 * apart from getters and setters, its only behaviour is the two JsonRequest methods.
 */
public class OrderValidateRequest implements JsonRequest {

    @SerializedName("securityClass")
    public String securityClass;

    @SerializedName("securityCode")
    public String securityCode;

    @SerializedName("securityCodeType")
    public String securityCodeType;
    /**
     * Set in build() through the public setter further down; there is no getter, so the value
     * leaves this class only through the public field or the JSON.
     */
    @SerializedName("conventionCIFAckDate")
    public String conventionCIFAckDate;
    /**
     * A boxed Boolean, so it can be null; the Gson builder here does not enable serializeNulls, so
     * a null value is left out of the JSON rather than written as false.
     */
    @SerializedName("fundProvento")
    public Boolean fundProvento;

    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("securityAccountType")
    public String securityAccountType;

    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;

    @SerializedName("cashAccountCurrency")
    public String cashAccountCurrency;

    @SerializedName("stockexchangeId")
    public String stockexchangeId;

    @SerializedName("orderNature")
    public String orderNature;

    @SerializedName("orderType")
    public String orderType;

    /**
     * BigDecimal keeps the exact decimal value, which Gson writes as a JSON number without
     * floating-point rounding; quantity, limitPrice and tprice work the same way.
     */
    @SerializedName("quantityAmount")
    public BigDecimal quantityAmount;

    @SerializedName("amountCurrency")
    public String amountCurrency;

    @SerializedName("unitType")
    public String unitType;

    @SerializedName("quantity")
    public BigDecimal quantity;

    @SerializedName("limitPrice")
    public BigDecimal limitPrice;

    @SerializedName("limitUnitType")
    public String limitUnitType;

    /**
     * Java callers reach this field as getTriggerPrice and withTriggerPrice, but it is sent under
     * the key tprice, so the Java names and the JSON key differ here.
     */
    @SerializedName("tprice")
    public BigDecimal tprice;

    @SerializedName("warrantId")
    public Boolean warrantId;

    @SerializedName("expirationType")
    public String expirationType;

    @SerializedName("expirationDate")
    public String expirationDate;

    @SerializedName("marketPhase")
    public String marketPhase;

    @SerializedName("marketMode")
    public String marketMode;

    @SerializedName("market")
    public String market;

    @SerializedName("orderDate")
    public String orderDate;

    @SerializedName("orderChannel")
    public String orderChannel;

    @SerializedName("orderNatureCode")
    public String orderNatureCode;

    @SerializedName("internalStockexchangeId")
    public String internalStockexchangeId;

    @SerializedName("orderMaskType")
    public String orderMaskType;

    @SerializedName("currency")
    public String currency;

    @SerializedName("warrantNoticeDate")
    public String warrantNoticeDate;

    @SerializedName("orderReference")
    public String orderReference;

    /**
     * Primitive, so it is always written to the JSON and is false when the builder never sets it;
     * together with internalISIN it decides whether internalISIN is excluded from the output.
     */
    @SerializedName("ipoSwitchISIN")
    public boolean ipoSwitchISIN;

    /**
     * getJsonRequest() leaves this out of the JSON when it is null and ipoSwitchISIN is false.
     */
    @SerializedName("internalISIN")
    public String internalISIN;

    /**
     * Serialized under the key listOcoOrders. It has a getter but no setter, and the builder has
     * no matching field, so build() leaves it null; it carries data only if a caller assigns the
     * public field directly.
     */
    @SerializedName("listOcoOrders")
    public List<OcoOrders> ocoOrderses;

    @SerializedName("userId")
    public String userId;

    /**
     * Private, so only the nested OrderValidateBuilder can create instances; as a nested class it
     * may also call the private setters.
     */
    private OrderValidateRequest() {
    }

    @Override
    public String getUrl() {
        // Looks up the endpoint registered under the ORDER_VALIDATE key; the result is cast to
        // String, so a lookup that returns any other type throws ClassCastException at this cast.
        return (String) ServiceHelper.getService("ORDER_VALIDATE");
    }

    @Override
    public String getJsonRequest() {

        // Names of the fields to drop from the output; when the check below does not match, the
        // list stays empty and no field is excluded by name.
        List<String> excludedFiledsList = new ArrayList<>();

        // Worked cases: ipoSwitchISIN true with internalISIN null adds nothing; false with
        // internalISIN "X" adds nothing; only false together with null adds "internalISIN".
        if (!ipoSwitchISIN && internalISIN == null) {
            // Leave internalISIN out of the JSON when there is no IPO switch and no value
            excludedFiledsList.add("internalISIN");
        }

        // A new builder is made on each call, so the exclusion list of one call never carries over
        // to the next; serializeNulls is not enabled, so the other null fields are left out of the
        // output as well.
        final GsonBuilder gson = new GsonBuilder();
        // Utils.getExclusionForFields turns the list of names into the exclusion strategy that
        // Gson applies while serializing.
        gson.setExclusionStrategies(Utils.getExclusionForFields(excludedFiledsList));

        // OrderValidateRequest.this is the same object as this here; Gson reads the fields by
        // reflection and names each key from its @SerializedName, and toString() on the resulting
        // String returns it unchanged.
        return gson.create().toJson(OrderValidateRequest.this).toString();
    }

    public String getSecurityClass() {
        return securityClass;
    }

    /**
     * Private setters like this one are called only from OrderValidateBuilder.build(); the public
     * setters further down also let code change a request after it is built.
     */
    private void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    private void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    private void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    public Boolean getFundProvento() {
        return fundProvento;
    }

    /**
     * Public, unlike most setters above, so fundProvento can be replaced on a built request as
     * well as set by build().
     */
    public void setFundProvento(Boolean fundProvento) {
        this.fundProvento = fundProvento;
    }

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    private void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    private void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public String getSecurityAccountType() {
        return securityAccountType;
    }

    private void setSecurityAccountType(String securityAccountType) {
        this.securityAccountType = securityAccountType;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    private void setCashAccountNumber(String cashAccountNumber) {
        this.cashAccountNumber = cashAccountNumber;
    }

    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }

    private void setCashAccountCurrency(String cashAccountCurrency) {
        this.cashAccountCurrency = cashAccountCurrency;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
    }

    private void setStockexchangeId(String stockexchangeId) {
        this.stockexchangeId = stockexchangeId;
    }

    public String getOrderNature() {
        return orderNature;
    }

    private void setOrderNature(String orderNature) {
        this.orderNature = orderNature;
    }

    public String getOrderType() {
        return orderType;
    }

    private void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getQuantityAmount() {
        return quantityAmount;
    }

    private void setQuantityAmount(BigDecimal quantityAmount) {
        this.quantityAmount = quantityAmount;
    }

    public String getAmountCurrency() {
        return amountCurrency;
    }

    private void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public String getUnitType() {
        return unitType;
    }

    private void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    private void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getLimitPrice() {
        return limitPrice;
    }

    private void setLimitPrice(BigDecimal limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getLimitUnitType() {
        return limitUnitType;
    }

    private void setLimitUnitType(String limitUnitType) {
        this.limitUnitType = limitUnitType;
    }

    public BigDecimal getTriggerPrice() {
        return tprice;
    }

    /**
     * Writes tprice, the field sent under the JSON key tprice; build() calls it with the builder's
     * tprice value.
     */
    private void setTriggerPrice(BigDecimal tprice) {
        this.tprice = tprice;
    }

    public Boolean getWarrantId() {
        return warrantId;
    }

    private void setWarrantId(Boolean warrantId) {
        this.warrantId = warrantId;
    }

    public String getExpirationType() {
        return expirationType;
    }

    private void setExpirationType(String expirationType) {
        this.expirationType = expirationType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    private void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getMarketPhase() {
        return marketPhase;
    }

    private void setMarketPhase(String marketPhase) {
        this.marketPhase = marketPhase;
    }

    public String getMarketMode() {
        return marketMode;
    }

    private void setMarketMode(String marketMode) {
        this.marketMode = marketMode;
    }

    public String getMarket() {
        return market;
    }

    private void setMarket(String market) {
        this.market = market;
    }

    public String getOrderDate() {
        return orderDate;
    }

    private void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    private void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getUserId() {
        return userId;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNatureCode() {
        return orderNatureCode;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
    }

    /**
     * One of the public setters used by build(), so outside code can also change these fields on a
     * request that already exists.
     */
    public void setInternalStockexchangeId(String internalStockexchangeId) {
        this.internalStockexchangeId = internalStockexchangeId;
    }

    public String getOrderMaskType() {
        return orderMaskType;
    }

    public void setOrderMaskType(String orderMaskType) {
        this.orderMaskType = orderMaskType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getWarrantNoticeDate() {
        return warrantNoticeDate;
    }

    public void setWarrantNoticeDate(String warrantNoticeDate) {
        this.warrantNoticeDate = warrantNoticeDate;
    }

    /**
     * orderReference has no getter; it is set here by build() and otherwise read only by
     * serialization or through the public field.
     */
    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public void setOrderNatureCode(String orderNatureCode) {
        this.orderNatureCode = orderNatureCode;
    }

    /**
     * Read together with internalISIN by getJsonRequest() to decide whether internalISIN is
     * excluded.
     */
    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    public void setIpoSwitchISIN(boolean ipoSwitchISIN) {
        this.ipoSwitchISIN = ipoSwitchISIN;
    }

    public String getInternalISIN() {
        return internalISIN;
    }

    public void setInternalISIN(String internalISIN) {
        this.internalISIN = internalISIN;
    }

    /**
     * Returns the field itself, so changes to the returned list change what gets serialized; it is
     * null unless a caller assigned the field.
     */
    public List<OcoOrders> getOcoOrderses() {
        return ocoOrderses;
    }

    public void setConventionCIFAckDate(String conventionCIFAckDate) {
        this.conventionCIFAckDate = conventionCIFAckDate;
    }

    /**
     * Collects request values before construction. Each with-method stores one value and returns
     * the same builder for chaining, and nothing is checked until build(). A builder can be
     * reused: each build() makes a new request from the current values, and later with-calls do
     * not reach requests already built, because build() copies each value into the new request's
     * own fields.
     */
    public static class OrderValidateBuilder {

        /**
         * The builder fields are public, so callers may also assign them directly instead of
         * calling the with-methods; build() reads them the same way either way.
         */
        public String securityClass;

        public String securityCode;

        public String securityCodeType;

        public Boolean fundProvento;

        public String alternateSecurityCode;

        public String securityAccountNumber;

        public String securityAccountType;

        public String cashAccountNumber;

        public String cashAccountCurrency;

        public String stockexchangeId;

        public String orderNature;

        public String orderType;

        public BigDecimal quantityAmount;

        public String amountCurrency;

        public String unitType;

        public BigDecimal quantity;

        public BigDecimal limitPrice;

        public String limitUnitType;

        public BigDecimal tprice;

        public Boolean warrantId;

        public String expirationType;

        public String expirationDate;

        public String marketPhase;

        public String marketMode;

        public String market;

        public String orderDate;

        public String orderChannel;

        public String orderNatureCode;

        public String internalStockexchangeId;

        public String orderMaskType;

        public String currency;

        public String warrantNoticeDate;

        public String orderReference;

        public String userId;
        /**
         * Defaults to false when withIpoSwitchISIN is never called; combined with a null
         * internalISIN, this makes the built request omit internalISIN from its JSON.
         */
        public boolean ipoSwitchISIN;
        public String internalISIN;
        public String conventionCIFAckDate;


        public OrderValidateBuilder() {
        }

        public OrderValidateBuilder withSecurityClass(final String securityClass) {
            this.securityClass = securityClass;
            return this;
        }

        public OrderValidateBuilder withSecurityCode(final String securityCode) {
            this.securityCode = securityCode;
            return this;
        }

        public OrderValidateBuilder withSecurityCodeType(final String securityCodeType) {
            this.securityCodeType = securityCodeType;
            return this;
        }

        public OrderValidateBuilder withFundProvento(final Boolean fundProvento) {
            this.fundProvento = fundProvento;
            return this;
        }

        public OrderValidateBuilder withAlternateSecurityCode(final String alternateSecurityCode) {
            this.alternateSecurityCode = alternateSecurityCode;
            return this;
        }

        public OrderValidateBuilder withSecurityAccountNumber(final String securityAccountNumber) {
            this.securityAccountNumber = securityAccountNumber;
            return this;
        }

        public OrderValidateBuilder withSecurityAccountType(final String securityAccountType) {
            this.securityAccountType = securityAccountType;
            return this;
        }

        public OrderValidateBuilder withCashAccountNumber(final String cashAccountNumber) {
            this.cashAccountNumber = cashAccountNumber;
            return this;
        }

        public OrderValidateBuilder withCashAccountCurrency(final String cashAccountCurrency) {
            this.cashAccountCurrency = cashAccountCurrency;
            return this;
        }

        public OrderValidateBuilder withStockexchangeId(final String stockexchangeId) {
            this.stockexchangeId = stockexchangeId;
            return this;
        }

        public OrderValidateBuilder withOrderNature(final String orderNature) {
            this.orderNature = orderNature;
            return this;
        }

        public OrderValidateBuilder withOrderType(final String orderType) {
            this.orderType = orderType;
            return this;
        }

        public OrderValidateBuilder withQuantityAmount(final BigDecimal quantityAmount) {
            this.quantityAmount = quantityAmount;
            return this;
        }

        public OrderValidateBuilder withAmountCurrency(final String amountCurrency) {
            this.amountCurrency = amountCurrency;
            return this;
        }

        public OrderValidateBuilder withUnitType(final String unitType) {
            this.unitType = unitType;
            return this;
        }

        public OrderValidateBuilder withQuantity(final BigDecimal quantity) {
            this.quantity = quantity;
            return this;
        }

        public OrderValidateBuilder withLimitPrice(final BigDecimal limitPrice) {
            this.limitPrice = limitPrice;
            return this;
        }

        public OrderValidateBuilder withLimitUnitType(final String limitUnitType) {
            this.limitUnitType = limitUnitType;
            return this;
        }

        /**
         * Stores into tprice, which build() passes on through setTriggerPrice.
         */
        public OrderValidateBuilder withTriggerPrice(final BigDecimal tprice) {
            this.tprice = tprice;
            return this;
        }

        public OrderValidateBuilder withWarrantId(final Boolean warrantId) {
            this.warrantId = warrantId;
            return this;
        }

        public OrderValidateBuilder withExpirationType(final String expirationType) {
            this.expirationType = expirationType;
            return this;
        }

        public OrderValidateBuilder withExpirationDate(final String expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        public OrderValidateBuilder withMarketPhase(final String marketPhase) {
            this.marketPhase = marketPhase;
            return this;
        }

        public OrderValidateBuilder withMarketMode(final String marketMode) {
            this.marketMode = marketMode;
            return this;
        }

        public OrderValidateBuilder withMarket(final String market) {
            this.market = market;
            return this;
        }

        public OrderValidateBuilder withOrderDate(final String orderDate) {
            this.orderDate = orderDate;
            return this;
        }

        public OrderValidateBuilder withOrderChannel(final String orderChannel) {
            this.orderChannel = orderChannel;
            return this;
        }

        public OrderValidateBuilder withUserId(final String userId) {
            this.userId = userId;
            return this;
        }

        public OrderValidateBuilder withOrderNatureCode(final String orderNatureCode) {
            this.orderNatureCode = orderNatureCode;
            return this;
        }

        public OrderValidateBuilder withInternalStockexchangeId(final String internalStockexchangeId) {
            this.internalStockexchangeId = internalStockexchangeId;
            return this;
        }

        public OrderValidateBuilder withOrderMaskType(final String orderMaskType) {
            this.orderMaskType = orderMaskType;
            return this;
        }

        public OrderValidateBuilder withCurrency(final String currency) {
            this.currency = currency;
            return this;
        }

        public OrderValidateBuilder withWarrantNoticeDate(final String warrantNoticeDate) {
            this.warrantNoticeDate = warrantNoticeDate;
            return this;
        }

        public OrderValidateBuilder withOrderReference(final String orderReference) {
            this.orderReference = orderReference;
            return this;
        }

        /**
         * Takes a primitive boolean, so this value can never be null, unlike the boxed
         * fundProvento and warrantId.
         */
        public OrderValidateBuilder withIpoSwitchISIN(boolean ipoSwitchISIN) {
            this.ipoSwitchISIN = ipoSwitchISIN;
            return this;
        }

        public OrderValidateBuilder withInternalISIN(String internalISIN) {
            this.internalISIN = internalISIN;
            return this;
        }
        public OrderValidateBuilder withConventionCIFAckDate(String conventionCIFAckDate) {
            this.conventionCIFAckDate = conventionCIFAckDate;
            return this;
        }


        /**
         * Validates first, so a builder with no securityCode throws IllegalArgumentException
         * before any request exists. Then each builder field is copied through the matching
         * setter. ocoOrderses has no counterpart here and stays null. A field added to both
         * classes must also be copied here, or built requests keep its default value.
         */
        public OrderValidateRequest build() {
            checkPrecondition();

            OrderValidateRequest request = new OrderValidateRequest();

            request.setUserId(userId);

            request.setSecurityClass(securityClass);
            request.setSecurityCode(securityCode);
            request.setSecurityCodeType(securityCodeType);
            request.setFundProvento(fundProvento);

            request.setAlternateSecurityCode(alternateSecurityCode);

            request.setSecurityAccountNumber(securityAccountNumber);
            request.setSecurityAccountType(securityAccountType);

            request.setCashAccountNumber(cashAccountNumber);
            request.setCashAccountCurrency(cashAccountCurrency);

            request.setStockexchangeId(stockexchangeId);
            request.setOrderNature(orderNature);
            request.setOrderType(orderType);

            request.setQuantityAmount(quantityAmount);
            request.setAmountCurrency(amountCurrency);

            request.setUnitType(unitType);

            request.setQuantity(quantity);

            request.setLimitPrice(limitPrice);
            request.setLimitUnitType(limitUnitType);

            request.setTriggerPrice(tprice);

            request.setWarrantId(warrantId);

            request.setExpirationType(expirationType);
            request.setExpirationDate(expirationDate);

            request.setMarketPhase(marketPhase);
            request.setMarketMode(marketMode);
            request.setMarket(market);

            request.setOrderDate(orderDate);
            request.setOrderChannel(orderChannel);

            request.setOrderMaskType(orderMaskType);
            request.setInternalStockexchangeId(internalStockexchangeId);
            request.setOrderNatureCode(orderNatureCode);
            request.setCurrency(currency);
            request.setWarrantNoticeDate(warrantNoticeDate);
            request.setOrderReference(orderReference);
            // Copied as a primitive, so the request always holds true or false here, never null.
            request.setIpoSwitchISIN(ipoSwitchISIN);
            request.setInternalISIN(internalISIN);
            request.setConventionCIFAckDate(conventionCIFAckDate);

            return request;
        }


        /**
         * Rejects only null: an empty or blank string passes. The exception message is built by
         * ServiceHelper.concat from the parameter name followed by " is mandatory".
         */
        private void checkNotNull(
                final Object toCheck,
                final String parameter) {
            if (toCheck == null) {
                throw new IllegalArgumentException(ServiceHelper.concat(parameter, " is mandatory"));
            }
        }

        /**
         * securityCode is the only required value; every other reference field may be null and is
         * then left out of the JSON by Gson's default handling of nulls.
         */
        private void checkPrecondition() {
            checkNotNull(securityCode, "securityCode");
        }

    }
}
