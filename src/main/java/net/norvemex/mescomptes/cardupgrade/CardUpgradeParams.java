/*
 * Empty final class; it holds no parameter fields or methods.
 */
package net.norvemex.mescomptes.cardupgrade;

public final class CardUpgradeParams {
}
