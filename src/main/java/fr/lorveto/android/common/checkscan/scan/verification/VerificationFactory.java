/*
 * Builds the verification presenter by passing the executor, verification interactor, view,
 * currency formatter, error provider and label interactor to the module's createPresenter in that
 * order. This differs from the summary factory, where the view comes before the interactor.
 */
package fr.lorveto.android.common.checkscan.scan.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.scan.verification.CheckScanVerificationInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import java.util.concurrent.Executor;

public final class VerificationFactory {
    public static CheckScanPhotoVerificationPresenter create(CheckScanPhotoVerificationModule instance, Executor executor, CheckScanVerificationInteractor verificationInteractor, CheckScanPhotoVerificationView view, CurrencyFormatter currencyFormatter, ErrorProvider errorProvider, CheckScanLabelInteractor labelInteractor) {
        // A null presenter from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, verificationInteractor, view, currencyFormatter, errorProvider, labelInteractor));
    }
}
