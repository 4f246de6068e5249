/*
 * Four constants identifying account header fields, from cash account to position date.
 */
package com.brataza.cci.tx.service.enums;

public enum AccountV2HeaderFieldIds {
    CASH_ACCOUNT_NO,
    CASH_ACCOUNT_VALORISATION,
    PENDING_OPERATIONS,
    POSITION_DATE
}
