/*
 * Dagger factory that turns a PapernestUrlRepository into a RopOperationRepository through the
 * module's asUrlRepository. get() fetches the repository from cacheProvider on each call and holds
 * no result itself; checkNotNullFromProvides rejects a null from the module.
 */
package fr.lorveto.roprepository.papernesturl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.rop.repository.RopOperationRepository;

public final class RopRepositoryProviderFactory implements Factory<RopOperationRepository> {
  public final PapernestRepositoryFactory module;

  /**
   * Supplies the PapernestUrlRepository that is passed to the module.
   */
  public final Provider<PapernestUrlRepository> cacheProvider;

  public RopRepositoryProviderFactory(PapernestRepositoryFactory module,
      Provider<PapernestUrlRepository> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static RopRepositoryProviderFactory create(PapernestRepositoryFactory module,
      Provider<PapernestUrlRepository> cacheProvider) {
    return new RopRepositoryProviderFactory(module, cacheProvider);
  }

  /**
   * Static path for callers that already hold the repository.
   */
  public static RopOperationRepository provideInstance(PapernestRepositoryFactory module,
      PapernestUrlRepository cache) {
    return Preconditions.checkNotNullFromProvides(module.asUrlRepository(cache));
  }

  @Override
  public RopOperationRepository get() {
    return provideInstance(module, cacheProvider.get());
  }
}
