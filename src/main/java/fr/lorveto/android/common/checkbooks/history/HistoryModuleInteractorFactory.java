/*
 * Dagger factory that builds a CheckbooksHistoryInteractor from HistoryModule, pulling the
 * repository from its Provider on demand.
 */
package fr.lorveto.android.common.checkbooks.history;

import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.checkbooks.CheckbooksHistoryInteractor;
import fr.lorveto.core.repository.checkbooks.CheckbookHistoryRepository;
import javax.inject.Provider;

public final class HistoryModuleInteractorFactory implements dagger.internal.Factory<CheckbooksHistoryInteractor> {
  public final HistoryModule module;

  public final Provider<CheckbookHistoryRepository> repositoryProvider;

  public HistoryModuleInteractorFactory(HistoryModule module,
      Provider<CheckbookHistoryRepository> repositoryProvider) {

    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static HistoryModuleInteractorFactory create(HistoryModule module,
      Provider<CheckbookHistoryRepository> repositoryProvider) {

    return new HistoryModuleInteractorFactory(module, repositoryProvider);
  }

  @Override
  public CheckbooksHistoryInteractor get() {
    // Each get asks the provider for a repository again and, through provideHistoryInteractor,
    // constructs a new interactor; nothing is cached here.
    return provideInteractor(module, repositoryProvider.get());
  }

  public static CheckbooksHistoryInteractor provideInteractor(HistoryModule instance,
      CheckbookHistoryRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null interactor never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryInteractor(repository));
  }
}
