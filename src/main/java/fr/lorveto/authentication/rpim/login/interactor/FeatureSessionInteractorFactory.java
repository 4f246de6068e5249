/*
 * Supplies StrongAuthenticationDelegateInteractor instances from providers of a FeatureFlipper, an
 * ExceptionHolder and a SessionStore. Each get resolves the three providers once, in that order,
 * and passes the values to newInstance, which constructs a new interactor.
 * LoginSessionInteractorFactory consumes the result.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.infrastructure.ExceptionHolder;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class FeatureSessionInteractorFactory implements Factory<StrongAuthenticationDelegateInteractor> {
    public final Provider<FeatureFlipper> featureFlipper;
    /**
     * Holds the ExceptionHolder provider under the name infrastructure; session likewise holds the
     * SessionStore provider.
     */
    public final Provider<ExceptionHolder> infrastructure;
    public final Provider<SessionStore> session;

    public FeatureSessionInteractorFactory(Provider<FeatureFlipper> featureFlipperProvider, Provider<ExceptionHolder> exceptionHolderProvider, Provider<SessionStore> sessionProvider) {
        this.featureFlipper = featureFlipperProvider;
        this.infrastructure = exceptionHolderProvider;
        this.session = sessionProvider;
    }

    public static FeatureSessionInteractorFactory create(Provider<FeatureFlipper> featureFlipperProvider, Provider<ExceptionHolder> exceptionHolderProvider, Provider<SessionStore> sessionProvider) {
        return new FeatureSessionInteractorFactory(featureFlipperProvider, exceptionHolderProvider, sessionProvider);
    }

    public static StrongAuthenticationDelegateInteractor newInstance(FeatureFlipper featureFlipper, ExceptionHolder exceptionHolder, SessionStore sessionStore) {
        return new StrongAuthenticationDelegateInteractor(featureFlipper, exceptionHolder, sessionStore);
    }

    @Override
    public StrongAuthenticationDelegateInteractor get() {
        // The order feature flipper, exception holder, session store must match the interactor's
        // constructor; the three types differ, so a swap would not compile.
        return newInstance(this.featureFlipper.get(), this.infrastructure.get(), this.session.get());
    }
}
