/*
 * Plain mutable pair of an order type code and its display label. TypeDOrderAdapter shows the
 * label, matches it against the default value, and stores the code as a view tag.
 */
package com.brataza.cci.mobile.module.ordermask.data;

public class TypeOrderDetails {

   public String orderType;
   public String orderTypeLabel;

   public TypeOrderDetails(String orderType, String orderTypeLabel) {
      this.orderType = orderType;
      this.orderTypeLabel = orderTypeLabel;
   }

   public String getOrderType() {
      return orderType;
   }

   public String getOrderTypeLabel() {
      return orderTypeLabel;
   }

   public void setOrderType(String argOrderType) {
      this.orderType = argOrderType;
   }

   public void setOrderTypeLabel(String argOrderTypeLabel) {
      this.orderTypeLabel = argOrderTypeLabel;
   }

}
