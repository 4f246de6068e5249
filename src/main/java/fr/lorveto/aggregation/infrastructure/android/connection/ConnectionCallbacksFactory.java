/*
 * Unwraps the ConnectionView held in the given ValueHolder through ConnectionModule.unwrapView.
 * Dagger's check throws a NullPointerException if the module returns null.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionCallbacksFactory implements Factory<ConnectionView> {
    public static ConnectionView create(ConnectionModule connectionModule, com.elnovex.executordecorator.ValueHolder<ConnectionView> connectionViewValueHolder) {
        return Preconditions.checkNotNullFromProvides(connectionModule.unwrapView(connectionViewValueHolder));
    }
}
