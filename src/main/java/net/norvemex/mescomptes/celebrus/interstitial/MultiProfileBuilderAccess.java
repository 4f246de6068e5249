/*
 * Empty type for the multi-profile builder constructor builder() selects with null.
 */
package net.norvemex.mescomptes.celebrus.interstitial;

public final class MultiProfileBuilderAccess {
}
