/*
 * Dagger factory that builds a ResultCodeInterceptor. It resolves the DataExceptionFactory
 * provider again and creates a new interceptor on each get().
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.factory.DataExceptionFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultCodeInterceptorFactory implements Factory<ResultCodeInterceptor> {
    public final Provider<DataExceptionFactory> errorReportFactoryProvider;

    public ResultCodeInterceptorFactory(Provider<DataExceptionFactory> errorReportFactoryProvider) {
        this.errorReportFactoryProvider = errorReportFactoryProvider;
    }

    public static ResultCodeInterceptorFactory create(Provider<DataExceptionFactory> errorReportFactoryProvider) {
        return new ResultCodeInterceptorFactory(errorReportFactoryProvider);
    }

    /**
     * Construction path for callers that already hold a DataExceptionFactory, and get() uses it as
     * well.
     */
    public static ResultCodeInterceptor newInstance(DataExceptionFactory errorReportFactory) {
        return new ResultCodeInterceptor(errorReportFactory);
    }

    @Override
    public ResultCodeInterceptor get() {
        return newInstance(errorReportFactoryProvider.get());
    }

}
