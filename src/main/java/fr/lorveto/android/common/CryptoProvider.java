/*
 * Factory for the com.facebook.crypto.Crypto object. get() fetches a Context from its Provider and
 * calls CommonModule.provideCrypto with it, and Dagger's Preconditions turns a null return into a
 * NullPointerException. No result is stored, so every get() asks the module again.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CryptoProvider implements Factory<com.facebook.crypto.Crypto> {
    public final CommonModule module;
    public final Provider<Context> contextProvider;

    public CryptoProvider(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.facebook.crypto.Crypto get() {
        return provideCrypto(module, contextProvider.get());
    }

    public static CryptoProvider create(CommonModule module, Provider<Context> contextProvider) {
        return new CryptoProvider(module, contextProvider);
    }

    public static com.facebook.crypto.Crypto provideCrypto(CommonModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideCrypto(context));
    }
}
