/*
 * Static helper that builds the summary presenter by passing the executor, view, summary
 * interactor, currency formatter, error provider and label interactor straight to the module's
 * createPresenter, in that order.
 */
package fr.lorveto.android.common.checkscan.scan.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import java.util.concurrent.Executor;

public final class SummaryFactory {
    public static CheckScanPhotoSummaryPresenter create(CheckScanPhotoSummaryModule instance, Executor executor, CheckScanPhotoSummaryView view, CheckScanSummaryInteractor summaryInteractor, CurrencyFormatter currencyFormatter, ErrorProvider errorProvider, CheckScanLabelInteractor labelInteractor) {
        // A null presenter from the module becomes a NullPointerException here instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, view, summaryInteractor, currencyFormatter, errorProvider, labelInteractor));
    }
}
