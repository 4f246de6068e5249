/*
 * Supplies the fingerprint interactor by resolving a verification presenter and a delay manager
 * from their providers on each get call and passing both to the module's createInteractor. The
 * constructor and create only store the module and providers; nothing is resolved until get runs.
 */
package fr.lorveto.fingerprint.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fingerprint.verification.infrastructure.VerificationPresenter;
import fr.lorveto.fingerprint.verification.interactor.DelayManager;
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor;

import javax.inject.Provider;

public final class FingerprintVerificationFactory implements Factory<FingerprintInteractor> {
  public final FingerprintFactory module;

  public final Provider<VerificationPresenter> infrastructureProvider;

  public final Provider<DelayManager> interactorProvider;

  public FingerprintVerificationFactory(FingerprintFactory module,
      Provider<VerificationPresenter> infrastructureProvider,
      Provider<DelayManager> interactorProvider) {
    this.module = module;
    this.infrastructureProvider = infrastructureProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FingerprintInteractor get() {
    // Both providers are queried on every call, the presenter first and then the delay manager, so
    // whether instances are shared depends on how those providers are scoped.
    return provideFingerprint(module, infrastructureProvider.get(), interactorProvider.get());
  }

  public static FingerprintVerificationFactory create(FingerprintFactory module,
      Provider<VerificationPresenter> infrastructureProvider,
      Provider<DelayManager> interactorProvider) {
    return new FingerprintVerificationFactory(module, infrastructureProvider, interactorProvider);
  }

  public static FingerprintInteractor provideFingerprint(FingerprintFactory instance,
      VerificationPresenter infrastructure, DelayManager interactor) {
    // A null interactor from createInteractor raises NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(infrastructure, interactor));
  }
}
