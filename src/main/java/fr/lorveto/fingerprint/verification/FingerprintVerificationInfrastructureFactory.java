/*
 * Supplies the verification presenter by calling the stored module's createPresenter on each get
 * call and rejecting null with NullPointerException. Its result type matches the presenter
 * provider that FingerprintVerificationFactory resolves for its interactor.
 */
package fr.lorveto.fingerprint.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fingerprint.verification.infrastructure.VerificationPresenter;

public final class FingerprintVerificationInfrastructureFactory implements Factory<VerificationPresenter> {
  public final FingerprintFactory module;

  public FingerprintVerificationInfrastructureFactory(FingerprintFactory module) {
    this.module = module;
  }

  @Override
  public VerificationPresenter get() {
    // createPresenter runs on every call; this factory caches nothing.
    return provideInfrastructure(module);
  }

  public static FingerprintVerificationInfrastructureFactory create(FingerprintFactory module) {
    return new FingerprintVerificationInfrastructureFactory(module);
  }

  public static VerificationPresenter provideInfrastructure(FingerprintFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }
}
