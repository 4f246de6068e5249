/*
 * Dagger Factory that builds a RibInteractor from a RibRepository through
 * RibModule.provideRibInteractor.
 */
package fr.lorveto.android.common.rib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.interactors.rib.RibInteractor;
import fr.lorveto.core.repository.rib.RibRepository;

public final class RibInteractorFactory implements Factory<RibInteractor> {
  private final RibModule module;

  private final Provider<RibRepository> ribRepositoryProvider;

  public RibInteractorFactory(
      RibModule module, Provider<RibRepository> ribRepositoryProvider) {
    this.module = module;
    this.ribRepositoryProvider = ribRepositoryProvider;
  }

  @Override
  public RibInteractor get() {
    // The repository provider is resolved on every get(), and RibModule constructs a new
    // RibInteractor each time, so this factory never returns a shared instance.
    return provideRibInteractor(module, ribRepositoryProvider.get());
  }

  public static RibInteractor provideRibInteractor(RibModule module, RibRepository ribRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideRibInteractor(ribRepository));
  }
}
