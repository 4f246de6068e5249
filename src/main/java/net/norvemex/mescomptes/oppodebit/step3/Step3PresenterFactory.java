/*
 * Builds the step-3 presenter: a DateFormattingStep3Presenter that owns the view, interactor,
 * formatters and error provider, wrapped in an ExecutorPresenter. Callers see only a
 * Step3Navigator whose onNext goes through the given Executor.
 */
package net.norvemex.mescomptes.oppodebit.step3;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.oppodebit.step3.Step3Navigator;
import fr.lorveto.android.common.oppodebit.step3.Step3View;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public class Step3PresenterFactory {

    public Step3Navigator createPresenter(Executor executor, Step3View step3View, OpposedDebitInteractor opposedDebitInteractor, CurrencyFormatter currencyFormatter,
            DateFormatter dateFormatter, ErrorProvider step3ErrorProvider) {
        // Each call creates a fresh pair; nothing is cached.
        return new ExecutorPresenter(executor, new DateFormattingStep3Presenter(step3View, opposedDebitInteractor, currencyFormatter, dateFormatter, step3ErrorProvider));
    }

}
