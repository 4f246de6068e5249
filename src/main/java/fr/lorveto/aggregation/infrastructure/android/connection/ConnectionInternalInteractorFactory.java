/*
 * Obtains the InternalAccountInteractor from ConnectionModule, combining the given
 * CredentialRepository with the Refreshable. A null result from createInternalConnectionInteractor
 * throws a NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.connection.internal.InternalAccountInteractor;
import fr.lorveto.aggregation.repository.CredentialRepository;
import fr.lorveto.aggregation.repository.Refreshable;

public final class ConnectionInternalInteractorFactory implements Factory<InternalAccountInteractor> {
    public static InternalAccountInteractor create(ConnectionModule connectionModule, CredentialRepository credentialRepository, Refreshable refreshable) {
        return Preconditions.checkNotNullFromProvides(connectionModule.createInternalConnectionInteractor(credentialRepository, refreshable));
    }
}
