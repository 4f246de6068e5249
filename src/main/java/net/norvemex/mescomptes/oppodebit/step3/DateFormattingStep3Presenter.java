/*
 * Supplies the step-3 presenter with its date format. It passes the view, interactor, currency
 * formatter and error provider straight to Step3Presenter and overrides only formatDate, which
 * renders each operation date in the injected DateFormatter's small-date form.
 */
package net.norvemex.mescomptes.oppodebit.step3;

import org.jetbrains.annotations.NotNull;

import fr.lorveto.android.common.oppodebit.step3.Step3Presenter;
import fr.lorveto.android.common.oppodebit.step3.Step3View;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public class DateFormattingStep3Presenter extends Step3Presenter {

    /**
     * Set once by the constructor; formatDate reads it on every call.
     */
    public DateFormatter dateFormatter;

    public DateFormattingStep3Presenter(@NotNull Step3View step3View, @NotNull OpposedDebitInteractor opposedDebitInteractor, @NotNull CurrencyFormatter currencyFormatter,
            @NotNull DateFormatter dateFormatter, @NotNull ErrorProvider step3ErrorProvider) {
        super(step3View, opposedDebitInteractor, currencyFormatter, step3ErrorProvider);
        this.dateFormatter = dateFormatter;
    }

    @Override
    @NotNull
    public String formatDate(@NotNull org.threeten.bp.LocalDate date) {
        return dateFormatter.formatSmallDate(date);
    }
}
