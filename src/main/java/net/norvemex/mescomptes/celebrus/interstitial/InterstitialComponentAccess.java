/*
 * Empty type for the component constructor that build() calls with null.
 */
package net.norvemex.mescomptes.celebrus.interstitial;

public final class InterstitialComponentAccess {
}
