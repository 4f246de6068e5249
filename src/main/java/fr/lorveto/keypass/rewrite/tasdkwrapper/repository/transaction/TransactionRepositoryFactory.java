/*
 * Dagger factory for TransactionRepository. On each get it requests a TransactionDataSource and a
 * TaSdkLogFormatter and builds a new repository through newInstance, which calls the constructor
 * in that argument order.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction;

import dagger.internal.Factory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource;

/**
 * Yields the repository type that TransactionInteractorFactory takes as its first constructor
 * argument.
 */
public final class TransactionRepositoryFactory implements Factory<TransactionRepository> {
    public final javax.inject.Provider<TransactionDataSource> transactionDataSourceProvider;

    public final javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider;

    public TransactionRepositoryFactory(javax.inject.Provider<TransactionDataSource> transactionDataSourceProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
        this.transactionDataSourceProvider = transactionDataSourceProvider;
        this.tasdkWrapperProvider = tasdkWrapperProvider;
    }

    public static TransactionRepositoryFactory create(javax.inject.Provider<TransactionDataSource> transactionDataSourceProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
        return new TransactionRepositoryFactory(transactionDataSourceProvider, tasdkWrapperProvider);
    }

    public static TransactionRepository newInstance(TransactionDataSource transactionDataSource, TaSdkLogFormatter tasdkWrapper) {
        return new TransactionRepository(transactionDataSource, tasdkWrapper);
    }

    @Override
    public TransactionRepository get() {
        // Data source first, formatter second; this order must stay in step with newInstance.
        return newInstance(transactionDataSourceProvider.get(), tasdkWrapperProvider.get());
    }
}
