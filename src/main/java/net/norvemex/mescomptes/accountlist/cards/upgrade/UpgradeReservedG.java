/*
 * Declares an empty final class that holds no state and no behaviour.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade;

public final class UpgradeReservedG {}
