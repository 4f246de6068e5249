/*
 * Plain mutable record for one security entry of a watchlist, exposing each field both as a public
 * field and, except watchlistId, through a getter. Purchase details (date, nominal amount,
 * purchase quotation, fees) are held as Double, while market values (latest price, valorisation,
 * performance change and percentage) are held as BigDecimal. No method validates, converts or
 * derives anything; values are stored and returned as given.
 */
package com.brataza.cci.mobile.module.watchlist.model;

import java.math.BigDecimal;

public class LocalWatchlistItem {
    /**
     * Primitive ids default to 0 when unset, unlike the nullable wrapper fields below.
     */
    public long id;
    /**
     * Has a setter but no getter; read it through the public field.
     */
    public long watchlistId;
    public String securityName;
    public String securityCode;
    public String securityCodeType;
    public String stockExchangeId;
    /**
     * Kept as text; nothing here checks its format.
     */
    public String purchaseDate;
    /**
     * Double wrappers: null means the value was never set, and unboxing a null into a double
     * throws NullPointerException.
     */
    public Double nominalAmount;
    public Double purchaseQuotation;
    public Double feesAmount;
    public String currency;
    public String idNotation;
    public String exchangeName;
    /**
     * BigDecimal fields stay null until set; nothing here rounds or rescales them.
     */
    public BigDecimal latestPrice;
    public BigDecimal valorisation;
    public BigDecimal performanceChange;
    public BigDecimal performancePercentage;
    /**
     * Nullable Long, so callers unboxing it must check for null first.
     */
    public Long perfDate;

    public LocalWatchlistItem() {
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public Double getFeesAmount() {
        return feesAmount;
    }

    public long getId() {
        return id;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public BigDecimal getLatestPrice() {
        return latestPrice;
    }

    public Double getNominalAmount() {
        return nominalAmount;
    }

    public Long getPerfDate() {
        return perfDate;
    }

    public BigDecimal getPerformanceChange() {
        return performanceChange;
    }

    public BigDecimal getPerformancePercentage() {
        return performancePercentage;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public Double getPurchaseQuotation() {
        return purchaseQuotation;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getStockExchangeId() {
        return stockExchangeId;
    }

    public BigDecimal getValorisation() {
        return valorisation;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setFeesAmount(Double feesAmount) {
        this.feesAmount = feesAmount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public void setLatestPrice(BigDecimal latestPrice) {
        this.latestPrice = latestPrice;
    }

    public void setNominalAmount(Double nominalAmount) {
        this.nominalAmount = nominalAmount;
    }

    public void setPerfDate(Long perfDate) {
        this.perfDate = perfDate;
    }

    public void setPerformanceChange(BigDecimal performanceChange) {
        this.performanceChange = performanceChange;
    }

    public void setPerformancePercentage(BigDecimal performancePercentage) {
        this.performancePercentage = performancePercentage;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setPurchaseQuotation(Double purchaseQuotation) {
        this.purchaseQuotation = purchaseQuotation;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setStockExchangeId(String stockExchangeId) {
        this.stockExchangeId = stockExchangeId;
    }

    public void setValorisation(BigDecimal valorisation) {
        this.valorisation = valorisation;
    }

    public void setWatchlistId(long watchlistId) {
        this.watchlistId = watchlistId;
    }

    @Override
    public String toString() {
        // Covers only id through feesAmount, leaving out currency, idNotation, exchangeName, the
        // market values and perfDate. String fields are wrapped in single quotes and null prints
        // as null, so an unset name gives securityName='null' while an unset fee gives
        // feesAmount=null.
        final StringBuilder sb = new StringBuilder("LocalWatchlistItem{");
        sb.append("id=").append(id);
        sb.append(", watchlistId=").append(watchlistId);
        sb.append(", securityName='").append(securityName).append('\'');
        sb.append(", securityCode='").append(securityCode).append('\'');
        sb.append(", securityCodeType='").append(securityCodeType).append('\'');
        sb.append(", stockExchangeId='").append(stockExchangeId).append('\'');
        sb.append(", purchaseDate='").append(purchaseDate).append('\'');
        sb.append(", nominalAmount=").append(nominalAmount);
        sb.append(", purchaseQuotation=").append(purchaseQuotation);
        sb.append(", feesAmount=").append(feesAmount);
        sb.append('}');
        return sb.toString();
    }
}
