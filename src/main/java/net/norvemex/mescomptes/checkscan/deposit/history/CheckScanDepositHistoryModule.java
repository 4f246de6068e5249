/*
 * Declares an empty final class that holds no fields or methods.
 */
package net.norvemex.mescomptes.checkscan.deposit.history;

public final class CheckScanDepositHistoryModule {
}
