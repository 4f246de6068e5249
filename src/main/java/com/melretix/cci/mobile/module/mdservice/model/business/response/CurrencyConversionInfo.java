/*
 * Holds one currency conversion: source currency, target currency and price, with value-based
 * equals, hashCode and toString. The fields are public and also have getters and setters, so they
 * can change after construction.
 */
package com.melretix.cci.mobile.module.mdservice.model.business.response;

public class CurrencyConversionInfo {
    public String currencyFrom;
    public String currencyTo;
    public double price;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals an instance of this
        // class.
        if ((o == null) || (o.getClass() != this.getClass())) return false;
        CurrencyConversionInfo that = (CurrencyConversionInfo) o;

        // Double.compare treats two NaN prices as equal and treats 0.0 and -0.0 as different. This
        // matches how doubleToLongBits behaves in hashCode.
        if (Double.compare(that.price, price) != 0) return false;
        if (currencyTo != null ? !currencyTo.equals(that.currencyTo) : that.currencyTo != null)
            return false;
        return currencyFrom != null ? currencyFrom.equals(that.currencyFrom) : that.currencyFrom == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(price);
        // Folds the 64 price bits into 32 by XOR-ing the high half onto the low half, then mixes
        // in the two strings.
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (currencyTo != null ? currencyTo.hashCode() : 0);
        result = 31 * result + (currencyFrom != null ? currencyFrom.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CurrencyConversionInfo{" +
                "price=" + price +
                ", currencyTo='" + currencyTo + '\'' +
                ", currencyFrom='" + currencyFrom + '\'' +
                '}';
    }

    public String getCurrencyFrom() {
        return currencyFrom;
    }

    public void setCurrencyFrom(String currencyFrom) {
        this.currencyFrom = currencyFrom;
    }

    public String getCurrencyTo() {
        return currencyTo;
    }

    public void setCurrencyTo(String currencyTo) {
        this.currencyTo = currencyTo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
