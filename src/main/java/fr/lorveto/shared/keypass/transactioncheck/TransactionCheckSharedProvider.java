package fr.lorveto.shared.keypass.transactioncheck;

import dagger.internal.Preconditions;

import fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckView;

/**
 * Provides the view that the presenter holds, for the transaction check controller.
 */
public final class TransactionCheckSharedProvider {
    private TransactionCheckSharedProvider() {
    }

    public static TransactionCheckView provideTransactionCheck(TransactionCheckPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(presenter.getView());
    }
}
