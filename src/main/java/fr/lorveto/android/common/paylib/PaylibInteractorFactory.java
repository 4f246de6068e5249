/*
 * Delegates to PaylibDataModule.provideInteractor and throws if it returns null.
 */
package fr.lorveto.android.common.paylib;

import fr.lorveto.core.interactors.sdk.SdkDataProvider;
import fr.lorveto.core.repository.PaylibRepository;
import fr.lorveto.shared.session.SessionStore;

public final class PaylibInteractorFactory {
    public static SdkDataProvider provideInteractor(PaylibDataModule instance, PaylibRepository repository, SessionStore sessionStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository, sessionStore));
    }
}
