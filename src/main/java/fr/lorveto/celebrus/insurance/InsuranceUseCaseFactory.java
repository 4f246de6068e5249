/*
 * Provides a CelebrusResponseCallback built by CelebrusInsuranceModule.createRepository from an
 * InsuranceSaveCallback and an InsuranceResponseTransformer. Both inputs come from providers
 * queried inside get(), so they are resolved only when a callback is requested.
 */
package fr.lorveto.celebrus.insurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.insurance.interactor.InsuranceSaveCallback;
import fr.lorveto.celebrus.insurance.repository.InsuranceResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import javax.inject.Provider;

public final class InsuranceUseCaseFactory implements Factory<CelebrusResponseCallback> {
  @Override
  public CelebrusResponseCallback get() {
    // The interactor provider is asked first, then the transformer provider, matching the argument
    // order.
    return proxyProvideInsuranceJsonRepository(module, interactorProvider.get(), transformerProvider.get());
  }

  public static CelebrusResponseCallback proxyProvideInsuranceJsonRepository(
      CelebrusInsuranceModule instance, InsuranceSaveCallback interactor,
      InsuranceResponseTransformer transformer) {
    // A null from createRepository becomes a NullPointerException, so callers never receive a null
    // callback.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(interactor, transformer));
  }

  private final CelebrusInsuranceModule module;

  private final Provider<InsuranceSaveCallback> interactorProvider;

  private final Provider<InsuranceResponseTransformer> transformerProvider;

  public InsuranceUseCaseFactory(CelebrusInsuranceModule module,
      Provider<InsuranceSaveCallback> interactorProvider,
      Provider<InsuranceResponseTransformer> transformerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.transformerProvider = transformerProvider;
  }
}
