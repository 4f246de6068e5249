/*
 * Declares an empty final class that holds no fields or methods.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail;

public final class CheckScanDepositDetailNavigatorModule {
}
