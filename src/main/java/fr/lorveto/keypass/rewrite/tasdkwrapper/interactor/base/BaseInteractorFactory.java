/*
 * Builds a TaBaseInteractor around a BaseRepository. get() asks the single provider for the
 * repository, and newInstance calls the interactor's constructor with it. create and the
 * constructor only store the provider, so nothing is resolved until get() runs.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base;

public final class BaseInteractorFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor> {
    public final javax.inject.Provider<fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository> repositoryProvider;

    public BaseInteractorFactory(javax.inject.Provider<fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BaseInteractorFactory create(javax.inject.Provider<fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository> repositoryProvider) {
        return new BaseInteractorFactory(repositoryProvider);
    }

    public static fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor newInstance(fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository repository) {
        return new fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor(repository);
    }

    @Override
    public fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor get() {
        // Each call yields a new interactor. If the repository provider returns a shared
        // repository, several interactors will work on that same object.
        return fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.BaseInteractorFactory.newInstance(repositoryProvider.get());
    }
}
