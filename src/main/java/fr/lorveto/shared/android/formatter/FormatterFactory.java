/*
 * Dagger factory for IbanFormatter. create only stores the providers. Each get pulls a
 * SessionStore and a Resources from them and passes both to newInstance, which calls the
 * constructor directly.
 */
package fr.lorveto.shared.android.formatter;

import android.content.res.Resources;

import dagger.internal.Factory;

import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class FormatterFactory implements Factory<IbanFormatter> {
    public final Provider<SessionStore> sessionProvider;
    public final Provider<Resources> resourcesProvider;

    public FormatterFactory(Provider<SessionStore> sessionProvider, Provider<Resources> resourcesProvider) {
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static FormatterFactory create(Provider<SessionStore> sessionProvider, Provider<Resources> resourcesProvider) {
        return new FormatterFactory(sessionProvider, resourcesProvider);
    }

    /**
     * Lets callers that already hold both dependencies build an IbanFormatter without going
     * through providers.
     */
    public static IbanFormatter newInstance(SessionStore session, Resources resources) {
        return new IbanFormatter(session, resources);
    }

    @Override
    public IbanFormatter get() {
        return newInstance(this.sessionProvider.get(), this.resourcesProvider.get());
    }
}
