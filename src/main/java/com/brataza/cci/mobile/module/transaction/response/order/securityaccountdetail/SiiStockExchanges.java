/*
 * Describes one stock exchange entry under a security account: its identifiers, currency,
 * quotation and exchange rate, held quantities, and the order types and expirations listed for it.
 * Gson builds it from the siiStockexchanges array of SiiSecurityAccounts and fills siiOrderTypes
 * and siiExpirations from nested arrays. Values are kept as parsed, and only setStockExchangeName
 * changes one afterwards.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SiiStockExchanges {

    @SerializedName("stockExchangeId")
    public String stockExchangeId;

    @SerializedName("stockExchangeName")
    public String stockExchangeName;

    /**
     * Read from its own key, separate from stockExchangeId; both are strings, and nothing here
     * ties one to the other.
     */
    @SerializedName("internalStockexchangeId")
    public String internalStockexchangeId;

    @SerializedName("currency")
    public String currency;

    @SerializedName("quotation")
    public BigDecimal quotation;

    @SerializedName("exchangeRate")
    public BigDecimal exchangeRate;

    /**
     * Bound to the key defaultStockExchange; as a primitive boolean, an entry without that key
     * reads as false.
     */
    @SerializedName("defaultStockExchange")
    public boolean isDefaultStockExchange;

    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;

    /**
     * The four quantities are independent BigDecimal values from the JSON and none is derived from
     * the others here; for example, the sell-possible quantity is not computed as held minus
     * blocked.
     */
    @SerializedName("securityQuantity")
    public BigDecimal securityQuantity;

    @SerializedName("securityQuantitySellPossible")
    public BigDecimal securityQuantitySellPossible;

    @SerializedName("securityQuantityBlocked")
    public BigDecimal securityQuantityBlocked;

    @SerializedName("openSellOrdersQuantity")
    public BigDecimal openSellOrdersQuantity;

    @SerializedName("siiOrderTypes")
    public List<SiiOrderTypes> siiOrderTypes;

    @SerializedName("siiExpirations")
    public List<SiiExpirations> siiExpirations;

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
    }

    public BigDecimal getOpenSellOrdersQuantity() {
        return openSellOrdersQuantity;
    }

    public BigDecimal getQuotation() {
        return quotation;
    }

    public BigDecimal getSecurityQuantity() {
        return securityQuantity;
    }

    public BigDecimal getSecurityQuantityBlocked() {
        return securityQuantityBlocked;
    }

    public BigDecimal getSecurityQuantitySellPossible() {
        return securityQuantitySellPossible;
    }

    public List<SiiExpirations> getSiiExpirations() {
        return siiExpirations;
    }

    public List<SiiOrderTypes> getSiiOrderTypes() {
        return siiOrderTypes;
    }

    public String getStockExchangeId() {
        return stockExchangeId;
    }

    public String getStockExchangeName() {
        return stockExchangeName;
    }

    public boolean isDefaultStockExchange() {
        return isDefaultStockExchange;
    }

    /**
     * The only setter in the class; it overwrites the parsed name in place, so every holder of
     * this object sees the new name.
     */
    public void setStockExchangeName(String stockExchangeName) {
        this.stockExchangeName = stockExchangeName;
    }

    @Override
    public String toString() {
        // Prints quotation and exchangeRate without quotes because they are BigDecimal, and prints
        // null for either one when it is missing.
        return "SiiStockExchanges{" +
                "stockExchangeId='" + stockExchangeId + '\'' +
                ", stockExchangeName='" + stockExchangeName + '\'' +
                ", internalStockexchangeId='" + internalStockexchangeId + '\'' +
                ", currency='" + currency + '\'' +
                ", quotation=" + quotation +
                ", exchangeRate=" + exchangeRate +
                ", isDefaultStockExchange=" + isDefaultStockExchange +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                ", securityQuantity=" + securityQuantity +
                ", securityQuantitySellPossible=" + securityQuantitySellPossible +
                ", securityQuantityBlocked=" + securityQuantityBlocked +
                ", openSellOrdersQuantity=" + openSellOrdersQuantity +
                ", siiOrderTypes=" + siiOrderTypes +
                ", siiExpirations=" + siiExpirations +
                '}';
    }
}
