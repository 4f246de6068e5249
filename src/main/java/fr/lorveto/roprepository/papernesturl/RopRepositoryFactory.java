/*
 * Dagger factory that exposes a PapernestPreferencesRepository as a ConsentRepository by passing
 * it to the module's asPreferencesRepository. get() reads apiProvider once per call and keeps
 * nothing, and a null from the module is rejected by checkNotNullFromProvides.
 */
package fr.lorveto.roprepository.papernesturl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.rop.repository.ConsentRepository;

public final class RopRepositoryFactory implements Factory<ConsentRepository> {
  public final PapernestRepositoryFactory module;

  public final Provider<PapernestPreferencesRepository> apiProvider;

  public RopRepositoryFactory(PapernestRepositoryFactory module,
      Provider<PapernestPreferencesRepository> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static RopRepositoryFactory create(PapernestRepositoryFactory module,
      Provider<PapernestPreferencesRepository> apiProvider) {
    return new RopRepositoryFactory(module, apiProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the repository.
   */
  public static ConsentRepository provideInstance(PapernestRepositoryFactory module,
      PapernestPreferencesRepository api) {
    return Preconditions.checkNotNullFromProvides(module.asPreferencesRepository(api));
  }

  @Override
  public ConsentRepository get() {
    return provideInstance(module, apiProvider.get());
  }
}
