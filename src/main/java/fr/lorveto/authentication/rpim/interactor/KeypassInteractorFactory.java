/*
 * Supplies RpimLoginInteractor instances from five providers, one of which yields an
 * RpimGridInteractor, for example from AuthInteractorFactory, which implements
 * Factory<RpimGridInteractor>. get pulls one value from each provider per call and passes them to
 * newInstance in constructor order, so every call creates a separate RpimLoginInteractor.
 */
package fr.lorveto.authentication.rpim.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository;
import fr.lorveto.core.repository.authentication.LoginUrlStore;
import fr.lorveto.keypass.rewrite.status.StatusFacade;
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer;
import javax.inject.Provider;

public final class KeypassInteractorFactory implements Factory<RpimLoginInteractor> {
    /**
     * Field names don't match the wrapped types: authRepository wraps LoginUrlStore, interactor
     * wraps RpimGridInteractor, keypassStatus wraps StatusFacade and passwordGridEntity wraps
     * PinBuffer.
     */
    public final Provider<LoginUrlStore> authRepository;
    public final Provider<RpimInitRepository> initRepository;
    public final Provider<RpimGridInteractor> interactor;
    public final Provider<StatusFacade> keypassStatus;
    public final Provider<PinBuffer> passwordGridEntity;

    public KeypassInteractorFactory(Provider<RpimInitRepository> initRepositoryProvider, Provider<LoginUrlStore> authRepositoryProvider, Provider<PinBuffer> pinBufferProvider, Provider<RpimGridInteractor> interactorProvider, Provider<StatusFacade> keypassStatusProvider) {
        this.initRepository = initRepositoryProvider;
        this.authRepository = authRepositoryProvider;
        this.passwordGridEntity = pinBufferProvider;
        this.interactor = interactorProvider;
        this.keypassStatus = keypassStatusProvider;
    }

    public static KeypassInteractorFactory create(Provider<RpimInitRepository> initRepositoryProvider, Provider<LoginUrlStore> authRepositoryProvider, Provider<PinBuffer> pinBufferProvider, Provider<RpimGridInteractor> interactorProvider, Provider<StatusFacade> keypassStatusProvider) {
        return new KeypassInteractorFactory(initRepositoryProvider, authRepositoryProvider, pinBufferProvider, interactorProvider, keypassStatusProvider);
    }

    public static RpimLoginInteractor newInstance(RpimInitRepository rpimInitRepository, LoginUrlStore loginUrlStore, PinBuffer pinBuffer, RpimGridInteractor rpimGridInteractor, StatusFacade statusFacade) {
        return new RpimLoginInteractor(rpimInitRepository, loginUrlStore, pinBuffer, rpimGridInteractor, statusFacade);
    }

    @Override
    public RpimLoginInteractor get() {
        // The order is init repository, URL store, PIN buffer, grid interactor, status facade,
        // matching the RpimLoginInteractor constructor. Two slots cannot be silently swapped,
        // because all five types differ.
        return newInstance(this.initRepository.get(), this.authRepository.get(), this.passwordGridEntity.get(), this.interactor.get(), this.keypassStatus.get());
    }
}
