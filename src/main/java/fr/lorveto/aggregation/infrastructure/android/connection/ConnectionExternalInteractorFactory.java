/*
 * Obtains the ExternalConnectionInteractor from ConnectionModule.createConnectionInteractor over
 * the given LoginRepository. A null result makes Dagger's check throw a NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.connection.external.ExternalConnectionInteractor;
import fr.lorveto.aggregation.repository.LoginRepository;

public final class ConnectionExternalInteractorFactory implements Factory<ExternalConnectionInteractor> {
    public static ExternalConnectionInteractor create(ConnectionModule connectionModule, LoginRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(connectionModule.createConnectionInteractor(loginRepository));
    }
}
