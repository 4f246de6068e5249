/*
 * Dagger factory for CallbackProductParametres. It keeps one CallbackProductParametresFactory and,
 * on every get, calls createParametres through provideCallbackCache. Any reuse of the result
 * depends on that method or on scoping outside this class.
 */
package fr.lorveto.hubproduct.callback.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackCacheFactory implements Factory<CallbackProductParametres> {

    public final CallbackProductParametresFactory parametresFactory;

    public CallbackCacheFactory(CallbackProductParametresFactory parametresFactory) {
        this.parametresFactory = parametresFactory;
    }

    public static CallbackCacheFactory create(CallbackProductParametresFactory parametresFactory) {
        return new CallbackCacheFactory(parametresFactory);
    }

    public static CallbackProductParametres provideCallbackCache(CallbackProductParametresFactory parametresFactory) {
        // A null from createParametres throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(parametresFactory.createParametres());
    }

    @Override
    public CallbackProductParametres get() {
        return provideCallbackCache(parametresFactory);
    }
}
