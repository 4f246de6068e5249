/*
 * Holds one category entry of a portfolio chart as Gson fills it from JSON, each field bound to
 * the key named in its annotation. It does no computing, so values reach callers exactly as
 * received. Gson builds it through the compiler-supplied no-argument constructor, and any key
 * missing from the payload leaves its field null.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.chart;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/*
 * Model class - Category chart
 */
public class CategoryChart {
    /**
     * Fields are public, so code may read or write them directly and skip the accessors, which add
     * no checks of their own.
     */
    @SerializedName("category")
    public String category;
    @SerializedName("valorizationValue")
    public BigDecimal valorizationValue;
    @SerializedName("categoryLabel")
    public String categoryLabel;
    @SerializedName("valorizationPercentage")
    public BigDecimal valorizationPercentage;
    @SerializedName("currency")
    public String currency;
    @SerializedName("code")
    public String code;

    public String getCategory() {
        return category;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getValorizationPercentage() {
        return valorizationPercentage;
    }

    public BigDecimal getValorizationValue() {
        return valorizationValue;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setValorizationPercentage(BigDecimal valorizationPercentage) {
        this.valorizationPercentage = valorizationPercentage;
    }

    public void setValorizationValue(BigDecimal valorizationValue) {
        this.valorizationValue = valorizationValue;
    }

    /**
     * Strings are wrapped in single quotes and nulls print as null; BigDecimal keeps its scale, so
     * a value of 1200.50 appears as valorizationValue=1200.50, not 1200.5.
     */
    @Override
    public String toString() {
        return "CategoryChart{" +
                "category='" + category + '\'' +
                ", valorizationValue=" + valorizationValue +
                ", categoryLabel='" + categoryLabel + '\'' +
                ", valorizationPercentage=" + valorizationPercentage +
                ", currency='" + currency + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
