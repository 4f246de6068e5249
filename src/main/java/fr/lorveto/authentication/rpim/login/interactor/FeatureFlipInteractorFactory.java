/*
 * Supplies ProRestrictionChecker instances from an ApplicationName provider and a FeatureFlipper
 * provider. Each get resolves both and constructs a new checker, which
 * LoginSessionInteractorFactory takes as one of its inputs.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class FeatureFlipInteractorFactory implements Factory<ProRestrictionChecker> {
    public final Provider<FeatureFlipper> featureFlipper;
    /**
     * Holds the ApplicationName provider. The constructor takes it first and the feature flipper
     * second, the same order that newInstance and the checker's constructor expect.
     */
    public final Provider<ApplicationName> versioningEntity;

    public FeatureFlipInteractorFactory(Provider<ApplicationName> applicationNameProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        this.versioningEntity = applicationNameProvider;
        this.featureFlipper = featureFlipperProvider;
    }

    public static FeatureFlipInteractorFactory create(Provider<ApplicationName> applicationNameProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        return new FeatureFlipInteractorFactory(applicationNameProvider, featureFlipperProvider);
    }

    public static ProRestrictionChecker newInstance(ApplicationName applicationName, FeatureFlipper featureFlipper) {
        return new ProRestrictionChecker(applicationName, featureFlipper);
    }

    @Override
    public ProRestrictionChecker get() {
        return newInstance(this.versioningEntity.get(), this.featureFlipper.get());
    }
}
