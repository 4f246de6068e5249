/*
 * Empty final class that declares no fields, methods or behavior.
 */
package net.norvemex.mescomptes.cashback;

public final class CashbackUnitF {
}
