package com.alremex.bfi.wta.protocol.enums;

/**
 * The transaction list filters of the TA protocol: the "type" value that getTransactions sends
 * is one of these names.
 */
public enum TaTransactionStatus {
    PENDING,
    FINISHED
}
