/*
 * Builds a PasswordGridInteractor for injection by giving a PasswordGridApi and a PinBuffer to
 * PasswordGridInteractorFactory.createPasswordGridInteractor. The two inputs come from providers
 * stored at create(). get() resolves both on every call and delegates to the static
 * provideInteractor, which can also be called directly with existing objects. Nothing is cached,
 * so each get() asks the interactor factory again.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridApi;
import fr.lorveto.authentication.interactor.PasswordGridInteractor;
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<PasswordGridInteractor> {
    public static PasswordGridInteractor provideInteractor(PasswordGridInteractorFactory interactorFactory,
            PasswordGridApi passwordGridApi,
            PinBuffer pinBuffer
    ) {
        // A null interactor is rejected with a NullPointerException from checkNotNullFromProvides.
        return checkNotNullFromProvides(interactorFactory.createPasswordGridInteractor(passwordGridApi, pinBuffer));
    }

    private final PasswordGridInteractorFactory interactorFactory;
    private final Provider<PasswordGridApi> passwordGridApiProvider;
    private final Provider<PinBuffer> pinBufferProvider;

    private InteractorFactory(PasswordGridInteractorFactory interactorFactory, Provider<PasswordGridApi> passwordGridApiProvider, Provider<PinBuffer> pinBufferProvider) {
        this.interactorFactory = interactorFactory;
        this.passwordGridApiProvider = passwordGridApiProvider;
        this.pinBufferProvider = pinBufferProvider;
    }

    @Override
    public PasswordGridInteractor get() {
        // The API is resolved before the PIN buffer.
        return provideInteractor(interactorFactory, passwordGridApiProvider.get(), pinBufferProvider.get());
    }

    public static InteractorFactory create(PasswordGridInteractorFactory interactorFactory, Provider<PasswordGridApi> passwordGridApiProvider, Provider<PinBuffer> pinBufferProvider) {
        return new InteractorFactory(interactorFactory, passwordGridApiProvider, pinBufferProvider);
    }
}
