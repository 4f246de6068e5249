/*
 * Dagger factory that builds an ErrorInterceptor from a DataExceptionFactory provider and a Gson
 * provider. It resolves both providers and creates a new interceptor on every get().
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.factory.DataExceptionFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorInterceptorFactory implements Factory<ErrorInterceptor> {
    public final Provider<DataExceptionFactory> errorReportFactoryProvider;

    public final Provider<Gson> gsonProvider;

    public ErrorInterceptorFactory(Provider<DataExceptionFactory> errorReportFactoryProvider, Provider<Gson> gsonProvider) {
        this.errorReportFactoryProvider = errorReportFactoryProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * create only wraps the providers. newInstance takes dependencies that are already resolved,
     * and get() also calls it.
     */
    public static ErrorInterceptorFactory create(Provider<DataExceptionFactory> errorReportFactoryProvider, Provider<Gson> gsonProvider) {
        return new ErrorInterceptorFactory(errorReportFactoryProvider, gsonProvider);
    }

    public static ErrorInterceptor newInstance(DataExceptionFactory errorReportFactory, Gson gson) {
        return new ErrorInterceptor(errorReportFactory, gson);
    }

    @Override
    public ErrorInterceptor get() {
        return newInstance(errorReportFactoryProvider.get(), gsonProvider.get());
    }
}
