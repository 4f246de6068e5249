/*
 * Holds one order book row as three display strings (order count, quantity and price), which the
 * adapter sets directly on text views. Two rows are equal when all three strings are equal, and
 * hashCode combines the same three fields, so equal rows get equal hashes.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.model;

/**
 * OrderBook Model class
 */
public class OrderBookVm {

    public String order;
    public String quantity;
    public String price;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "OrderBookVm{" +
                "order='" + order + '\'' +
                ", quantity='" + quantity + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || OrderBookVm.class != obj.getClass()) {
            return false;
        }

        OrderBookVm other = (OrderBookVm) obj;
        // Fields are dereferenced directly, so equals and hashCode expect all three to be
        // non-null.
        if (!order.equals(other.order)) {
            return false;
        }

        if (!quantity.equals(other.quantity)) {
            return false;
        }

        return price.equals(other.price);
    }

    @Override
    public int hashCode() {
        // The result is (order.hashCode() * 31 + quantity.hashCode()) * 31 + price.hashCode(),
        // computed in int arithmetic that wraps on overflow.
        int result = order.hashCode();
        result = 31 * result + quantity.hashCode();
        result = 31 * result + price.hashCode();

        return result;
    }
}
