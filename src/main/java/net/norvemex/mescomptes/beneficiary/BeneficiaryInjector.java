/*
 * Static helpers that assign the analytics tracker and the two feature-flipping objects to fields
 * of an AddBeneficiaryDialogFragment. DaggerBeneficiaryComponent calls all three when it injects a
 * fragment.
 */
package net.norvemex.mescomptes.beneficiary;

import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingController;
import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingPresenter;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class BeneficiaryInjector {
    public static void injectAnalytics(AddBeneficiaryDialogFragment instance, AnalyticsTracker2 analytics) {
        instance.analyticsTracker = analytics;
    }

    public static void injectFeatureFlipping(AddBeneficiaryDialogFragment instance, FeatureFlippingController featureFlippingController) {
        instance.featureFlippingController = featureFlippingController;
    }

    /**
     * When called from the component, this is a different FeatureFlippingPresenter instance from
     * the one reached through the controller set by injectFeatureFlipping.
     */
    public static void injectFeatureFlippingConfig(AddBeneficiaryDialogFragment instance, FeatureFlippingPresenter featureFlippingPresenter) {
        instance.featureFlippingPresenter = featureFlippingPresenter;
    }
}
