/*
 * Supplies LifeInsuranceSynthesisInteractor: get() takes a SynthesisRepository from its provider
 * and has LifeInsuranceModule wrap it in a new interactor.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import javax.inject.Provider;

public final class SynthesisInteractorFactory implements Factory<LifeInsuranceSynthesisInteractor> {
  public final LifeInsuranceModule module;

  public final Provider<SynthesisRepository> repositoryProvider;

  public SynthesisInteractorFactory(LifeInsuranceModule module,
      Provider<SynthesisRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SynthesisInteractorFactory create(LifeInsuranceModule module,
      Provider<SynthesisRepository> repositoryProvider) {
    return new SynthesisInteractorFactory(module, repositoryProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides turns a null interactor from the module into an injection-time failure.
   */
  public static LifeInsuranceSynthesisInteractor provideSynthesisInteractor(
      LifeInsuranceModule instance, SynthesisRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSynthesisInteractor(repository));
  }

  @Override
  public LifeInsuranceSynthesisInteractor get() {
    // The repository provider is queried on every call, so each interactor receives whatever
    // repository the provider returns at that time. The module constructs a new interactor each
    // time, so two get() calls never return the same instance.
    return provideSynthesisInteractor(module, repositoryProvider.get());
  }
}
