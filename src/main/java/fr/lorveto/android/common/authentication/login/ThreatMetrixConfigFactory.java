/*
 * Dagger factory for ThreatMetrixWrapper: get() resolves a Context, a UuidGenerator and a
 * SessionStore from its providers and hands them to ThreatMetrixModule.provideThreatMetrixWrapper
 * through the static provideConfig. Nothing is cached, so each get() asks the module again.
 */
package fr.lorveto.android.common.authentication.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.util.UuidGenerator;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class ThreatMetrixConfigFactory implements Factory<ThreatMetrixWrapper> {
    public final ThreatMetrixModule module;
    /**
     * Resolved on every get(), not when the factory is constructed.
     */
    public final Provider<Context> contextProvider;
    public final Provider<UuidGenerator> utilProvider;
    public final Provider<SessionStore> sessionProvider;

    public ThreatMetrixConfigFactory(ThreatMetrixModule module, Provider<Context> contextProvider, Provider<UuidGenerator> utilProvider, Provider<SessionStore> sessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.utilProvider = utilProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static counterpart of the constructor; it only stores the module and the providers.
     */
    public static ThreatMetrixConfigFactory create(ThreatMetrixModule module, Provider<Context> contextProvider, Provider<UuidGenerator> utilProvider, Provider<SessionStore> sessionProvider) {
        return new ThreatMetrixConfigFactory(module, contextProvider, utilProvider, sessionProvider);
    }

    /**
     * Static path shared with get(); the module's result is null-checked by Preconditions.checkNotNullFromProvides.
     */
    public static ThreatMetrixWrapper provideConfig(ThreatMetrixModule module, Context context, UuidGenerator uuidUtil, SessionStore sessionManager) {
        return Preconditions.checkNotNullFromProvides(module.provideThreatMetrixWrapper(context, uuidUtil, sessionManager));
    }

    @Override
    public ThreatMetrixWrapper get() {
        // Providers are read in the order context, UUID generator, session store, matching the
        // parameter order of provideConfig.
        return provideConfig(this.module, this.contextProvider.get(), this.utilProvider.get(), this.sessionProvider.get());
    }
}
