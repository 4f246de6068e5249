/*
 * Has the activation module build an ActivationPresenter from an executor, a view, an interactor
 * and an error provider, and throws a NullPointerException if the module returns null.
 */
package fr.lorveto.android.common.fingerprint.activation;

import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor;

import java.util.concurrent.Executor;

public final class ActivationPresenterFactory {
    public static ActivationPresenter create(FingerprintActivationModule fingerprintActivationModule, Executor executor, ActivationView activationView, FingerprintInteractor fingerprintInteractor, ErrorProvider errorProvider) {
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.provideActivationPresenter(executor, activationView, fingerprintInteractor, errorProvider));
    }
}
