/*
 * Builds the beneficiary component and injects AddBeneficiaryDialogFragment instances. The builder
 * needs both a FeatureFlippingScreen and a MainComponent, and build() returns an implementation
 * whose onBeneficiaryEvent fills the fragment's fields. Each injection makes every object new. The
 * interactor takes its feature flipper, session store and device info from MainComponent, and each
 * presenter wraps the screen's feature-flipping source together with MainComponent's error
 * provider.
 */
package net.norvemex.mescomptes.beneficiary;

import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.featureflipping.FeatureFlippingFactory;
import fr.lorveto.beneficiaries.featureflipping.FeatureFlippingScreen;
import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingController;
import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingPresenter;
import fr.lorveto.beneficiaries.featureflipping.interactor.FeatureFlippingInteractor;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerBeneficiaryComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public FeatureFlippingScreen featureFlippingModule;
        public MainComponent mainModule;

        public Builder() {
        }

        public Builder setFeatureFlippingModule(FeatureFlippingScreen module) {
            // Rejects null at once with a NullPointerException, so build() can only fail for a
            // module that was never set.
            this.featureFlippingModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setMainModule(MainComponent module) {
            this.mainModule = Preconditions.checkNotNull(module);
            return this;
        }

        public BeneficiaryEventListener build() {
            // Throws an IllegalStateException naming the missing class if its setter was never
            // called.
            Preconditions.checkBuilderRequirement(this.featureFlippingModule, FeatureFlippingScreen.class);
            Preconditions.checkBuilderRequirement(this.mainModule, MainComponent.class);
            return new BeneficiaryComponentImpl(this.featureFlippingModule, this.mainModule);
        }
    }

    public static final class BeneficiaryComponentImpl implements BeneficiaryEventListener {
        public final BeneficiaryComponentImpl beneficiaryComponentImpl = this;
        public final MainComponent mainModule;
        public final FeatureFlippingScreen featureFlippingModule;

        public BeneficiaryComponentImpl(FeatureFlippingScreen featureFlippingModule, MainComponent mainModule) {
            this.mainModule = mainModule;
            this.featureFlippingModule = featureFlippingModule;
        }

        public final FeatureFlippingInteractor createInteractor() {
            // createGateway runs first as the first argument, then each MainComponent getter is
            // checked. A null from any of them throws a NullPointerException before the interactor
            // is constructed.
            return new FeatureFlippingInteractor(createGateway(), Preconditions.checkNotNullFromComponent(this.mainModule.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(this.mainModule.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainModule.getDeviceInfoManager()));
        }

        /**
         * createInfrastructure builds a controller, an interactor and a presenter through
         * createGateway, and then createGateway runs again for the config field. The fragment
         * therefore holds two distinct FeatureFlippingPresenter objects.
         */
        public final AddBeneficiaryDialogFragment injectBeneficiary(AddBeneficiaryDialogFragment instance) {
            BeneficiaryInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.mainModule.getAnalytics()));
            BeneficiaryInjector.injectFeatureFlipping(instance, createInfrastructure());
            BeneficiaryInjector.injectFeatureFlippingConfig(instance, createGateway());
            return instance;
        }

        @Override
        public void onBeneficiaryEvent(AddBeneficiaryDialogFragment instance) {
            injectBeneficiary(instance);
        }

        public final FeatureFlippingController createInfrastructure() {
            return new FeatureFlippingController(createInteractor());
        }

        public final FeatureFlippingPresenter createGateway() {
            // FeatureFlippingFactory.provideFeatureFlipping is called again for each presenter
            // created here.
            return new FeatureFlippingPresenter(FeatureFlippingFactory.provideFeatureFlipping(this.featureFlippingModule), Preconditions.checkNotNullFromComponent(this.mainModule.getErrorProvider()));
        }
    }
}
