package fr.lorveto.keypass.rewrite.transactioncheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionCheckFactory implements Factory<TransactionCheckView> {
    /**
     * Hands back the holder's current view, passed through Preconditions.e before returning.
     */
    public static TransactionCheckView provideTransactionCheck(TransactionCheckViewProvider provider) {
        return Preconditions.checkNotNullFromProvides(provider.getView());
    }
}
