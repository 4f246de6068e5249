/*
 * Assembles the ConnectionPresenter from the view callbacks, the internal and external
 * interactors, the bank info service, Resources, an Executor and the error mapper. All of these
 * are handed unchanged to ConnectionModule.createConnectionPresenter.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper;
import fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService;
import fr.lorveto.aggregation.interactor.connection.external.ExternalConnectionInteractor;
import fr.lorveto.aggregation.interactor.connection.internal.InternalAccountInteractor;

import java.util.concurrent.Executor;

public final class ConnectionListenerFactory implements Factory<ConnectionPresenter> {
    public static ConnectionPresenter create(ConnectionModule connectionModule, ConnectionView callbacks, InternalAccountInteractor internalAccountInteractor, BankInfoService infoInteractor, ExternalConnectionInteractor externalInteractor, Resources resources, Executor executor, AggregationErrorMapper aggregationErrorMapper) {
        // Arguments keep the order of create's parameters; infoInteractor is a BankInfoService,
        // not an interactor type. A null presenter from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(connectionModule.createConnectionPresenter(callbacks, internalAccountInteractor, infoInteractor, externalInteractor, resources, executor, aggregationErrorMapper));
    }
}
