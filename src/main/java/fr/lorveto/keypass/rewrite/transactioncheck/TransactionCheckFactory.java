/*
 * Supplies a TransactionCheckView by reading whatever view a TransactionCheckViewProvider
 * currently holds. The holder is stored directly rather than behind a javax.inject.Provider, so
 * every get reads the same holder.
 */
package fr.lorveto.keypass.rewrite.transactioncheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionCheckFactory implements Factory<TransactionCheckView> {
    public final TransactionCheckViewProvider provider;

    public TransactionCheckFactory(TransactionCheckViewProvider provider) {
        this.provider = provider;
    }

    @Override
    public TransactionCheckView get() {
        // A null view makes the check throw instead of injecting null, so the holder's view must
        // be set before this runs.
        return provideTransactionCheck(provider);
    }

    public static TransactionCheckFactory create(TransactionCheckViewProvider provider) {
        return new TransactionCheckFactory(provider);
    }

    /**
     * Hands back the holder's current view, passed through Preconditions.checkNotNullFromProvides before returning.
     */
    public static TransactionCheckView provideTransactionCheck(TransactionCheckViewProvider provider) {
        return Preconditions.checkNotNullFromProvides(provider.getView());
    }
}
