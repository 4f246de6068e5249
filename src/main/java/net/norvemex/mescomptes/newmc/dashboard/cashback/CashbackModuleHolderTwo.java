/*
 * Empty marker type whose null value selects CashbackComponentImpl's three-argument constructor.
 */
package net.norvemex.mescomptes.newmc.dashboard.cashback;

public final class CashbackModuleHolderTwo {
}
