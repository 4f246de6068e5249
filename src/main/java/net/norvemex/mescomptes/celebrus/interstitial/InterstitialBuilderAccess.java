/*
 * Empty type for the builder constructor that builder() selects with null.
 */
package net.norvemex.mescomptes.celebrus.interstitial;

public final class InterstitialBuilderAccess {
}
