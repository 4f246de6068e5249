/*
 * Writes the given FeatureFlipper into the fragment's featureFlipper field without any check.
 * TransferComponent null-checks it first.
 */
package net.norvemex.mescomptes.transfer;

import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FeatureFlipperInjector {
    public static void injectFeatureFlipper(TransferPagerFragment transferPagerFragment, FeatureFlipper featureFlipper) {
        transferPagerFragment.featureFlipper = featureFlipper;
    }
}
