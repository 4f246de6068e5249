/*
 * Dagger factory that supplies TrustSdk by passing the Context from its provider to
 * TrustSdk.getInstance on each get call.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;

import com.alremex.bfi.activation.high.TrustSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreServiceFactory implements Factory<TrustSdk> {
    private final StringHolder module;

    private final Provider<Context> contextProvider;

    private CoreServiceFactory(
            StringHolder module,
            Provider<Context> contextProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TrustSdk get() {
        // A null from getInstance becomes a NullPointerException with this message instead of a
        // null dependency. The component wraps this factory in DoubleCheck, so the instance is
        // computed once and reused.
        return Preconditions.checkNotNull(
                TrustSdk.getInstance(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TrustSdk> create(StringHolder module, Provider<Context> contextProvider) {
        return new CoreServiceFactory(module, contextProvider);
    }
}
