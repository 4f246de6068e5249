/*
 * Presenter for the history list; it holds the comparator TransactionListObserver sorts with.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import java.util.Comparator;

public final class TransactionListPresenter extends BasePresenter<TransactionListView> {
    // Sorts transactions by date, newest first
    public final Comparator<SdkTransaction> dateComparator;

    public TransactionListPresenter() {
        super();
        // Swapping the arguments reverses natural ordering: when first's date compares below
        // second's, the result is positive and first sorts later.
        this.dateComparator = new Comparator<SdkTransaction>() {
            @Override
            public final int compare(SdkTransaction first, SdkTransaction second) {
                return second.getTransactionDate().compareTo(first.getTransactionDate());
            }
        };
    }
}
