/*
 * Empty marker type whose null value selects CashbackComponentBuilder's one-argument constructor.
 */
package net.norvemex.mescomptes.newmc.dashboard.cashback;

public final class CashbackModuleHolder {
}
