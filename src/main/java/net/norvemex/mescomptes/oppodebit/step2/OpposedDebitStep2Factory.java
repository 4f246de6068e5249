/*
 * Builds step 2's Step2Navigator: an OpposedDebitStep2Texts presenter wrapped in
 * OpposedDebitStep2ExecutorWrapper. Every navigator call from the activity is then dispatched
 * through the given executor.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.oppodebit.step2.Step2Navigator;
import fr.lorveto.android.common.oppodebit.step2.Step2View;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

public class OpposedDebitStep2Factory {
    public Step2Navigator createPresenter(Executor executor, Step2View view, ErrorProvider errorProvider, OpposedDebitInteractor oppositionDebitInteractor,
            Resources resources,
            MaskedNumberFormatter textFormatter, DateFormatter dateFormatter,
            CurrencyFormatter currencyFormatter) {
        // textFormatter fills the Texts constructor's labelFormatter slot, and dateFormatter
        // becomes its textFormatter field.
        return new OpposedDebitStep2ExecutorWrapper(executor, new OpposedDebitStep2Texts(view, errorProvider, resources, textFormatter,
                oppositionDebitInteractor, dateFormatter, currencyFormatter));
    }
}
