/*
 * Supplies RpimGridInteractor instances to the Dagger graph from four providers: a LoginUrlStore,
 * a GridRepository, a PinBuffer and a TemplateLclfRepository. The static create wraps the
 * providers. get resolves each of them once per call and hands the values to newInstance, which
 * runs the constructor; newInstance can also be called directly with ready-made objects.
 */
package fr.lorveto.authentication.rpim.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.rpim.repository.grid.GridRepository;
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfRepository;
import fr.lorveto.core.repository.authentication.LoginUrlStore;
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer;
import javax.inject.Provider;

public final class AuthInteractorFactory implements Factory<RpimGridInteractor> {
    /**
     * Holds the LoginUrlStore provider despite its name; passwordGridEntity below likewise holds
     * the PinBuffer provider.
     */
    public final Provider<LoginUrlStore> authRepository;
    public final Provider<GridRepository> gridRepository;
    public final Provider<PinBuffer> passwordGridEntity;
    public final Provider<TemplateLclfRepository> templateRepository;

    public AuthInteractorFactory(Provider<LoginUrlStore> authRepositoryProvider, Provider<GridRepository> gridRepositoryProvider, Provider<PinBuffer> pinBufferProvider, Provider<TemplateLclfRepository> templateRepositoryProvider) {
        this.authRepository = authRepositoryProvider;
        this.gridRepository = gridRepositoryProvider;
        this.passwordGridEntity = pinBufferProvider;
        this.templateRepository = templateRepositoryProvider;
    }

    public static AuthInteractorFactory create(Provider<LoginUrlStore> authRepositoryProvider, Provider<GridRepository> gridRepositoryProvider, Provider<PinBuffer> pinBufferProvider, Provider<TemplateLclfRepository> templateRepositoryProvider) {
        return new AuthInteractorFactory(authRepositoryProvider, gridRepositoryProvider, pinBufferProvider, templateRepositoryProvider);
    }

    public static RpimGridInteractor newInstance(LoginUrlStore authRepository, GridRepository gridRepository, PinBuffer pinBuffer, TemplateLclfRepository templateLclfRepository) {
        return new RpimGridInteractor(authRepository, gridRepository, pinBuffer, templateLclfRepository);
    }

    @Override
    public RpimGridInteractor get() {
        // Arguments must stay in the constructor's order: store, grid, PIN buffer, template. Each
        // call builds a new RpimGridInteractor, while whether the dependencies are shared depends
        // on the providers' own bindings.
        return newInstance(this.authRepository.get(), this.gridRepository.get(), this.passwordGridEntity.get(), this.templateRepository.get());
    }
}
