/*
 * Empty final class with no members; the annotation affects only warnings.
 */
package net.norvemex.mescomptes.cardupgrade;

@SuppressWarnings("unused")
public final class CardUpgradeDependencies {
}
