/*
 * Supplies a ConnectivityStatus built by CommonModule.provideManager from an Android Context.
 * get() resolves the Context provider on each call, and a null result from the module causes a
 * thrown exception.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.managers.ConnectivityStatus;

public final class ManagerFactory implements Factory<ConnectivityStatus> {
    public final CommonModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public ManagerFactory(CommonModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ManagerFactory create(CommonModule module, javax.inject.Provider<Context> contextProvider) {
        return new ManagerFactory(module, contextProvider);
    }

    /**
     * Despite its name, it returns the ConnectivityStatus produced by provideManager and checks
     * that result for null.
     */
    public static ConnectivityStatus provideSessionManager(CommonModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideManager(context));
    }

    @Override
    public ConnectivityStatus get() {
        return provideSessionManager(module, contextProvider.get());
    }
}
