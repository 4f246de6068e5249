/*
 * Dagger factory that builds a new ErrorReportingInterceptor on every get(). It asks the
 * NetworkContext provider for a context at that moment, not when the factory is created. Instances
 * come only from create(), because the constructor is private.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorReportingInterceptorFactory implements Factory<ErrorReportingInterceptor> {
    private final Provider<NetworkContext> provider;

    private ErrorReportingInterceptorFactory(Provider<NetworkContext> provider) {
        this.provider = provider;
    }

    public static Factory<ErrorReportingInterceptor> create(Provider<NetworkContext> provider) {
        return new ErrorReportingInterceptorFactory(provider);
    }

    @Override
    public ErrorReportingInterceptor get() {
        return new ErrorReportingInterceptor(provider.get());
    }
}
