/*
 * Field identifiers in two groups: cash-account fields to CASH_AVAILABLE, then securities-account
 * fields.
 */
package com.brataza.cci.tx.service.enums;

public enum  OrderMaskDetailsFieldId {

    CASH_ACCOUNT_NAME,
    CASH_ACCOUNT_NUMBER,

    BALANCE,
    CASH_MOVEMENTS,
    AUTHORISATIONS,
    PENDING_ORDERS,
    CASH_AVAILABLE,

    SECURITIES_ACCOUNT_NAME,
    SECURITIES_ACCOUNT_NUMBER,
    QUANTITY_OWNED,
    SALES_IN_PROGRESS,
    BLOCKED_POSITION,
    QUANTITY_AVAILABLE



}
