/*
 * Supplies a FingerprintHandler by passing a FingerprintInteractor to
 * CommonModule.provideFingerprintHelper. The interactor is resolved from its Provider on each
 * get() call, and the module is asked again each time. The resulting type is what
 * GlobalErrorFactory takes as its fingerprint dependency.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler;
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor;

import javax.inject.Provider;

public final class FingerprintFactory implements Factory<FingerprintHandler> {
  public final CommonModule commonModule;

  public final Provider<FingerprintInteractor> fingerprintProvider;

  public FingerprintFactory(CommonModule commonModule,
      Provider<FingerprintInteractor> fingerprintProvider) {
    this.commonModule = commonModule;
    this.fingerprintProvider = fingerprintProvider;
  }

  public static FingerprintFactory create(CommonModule commonModule,
      Provider<FingerprintInteractor> fingerprintProvider) {
    return new FingerprintFactory(commonModule, fingerprintProvider);
  }

  public static FingerprintHandler provideFingerprint(CommonModule module,
      FingerprintInteractor fingerprintWrapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFingerprintHelper(fingerprintWrapper));
  }

  @Override
  public FingerprintHandler get() {
    // The interactor is resolved here, not at construction.
    return provideFingerprint(commonModule, fingerprintProvider.get());
  }
}
