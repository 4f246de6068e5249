/*
 * Step2Presenter subclass that supplies step 2's display strings from Android resources and
 * formatters. The title combines the interactor's account number with the formatted account label.
 * Group headers wrap a month-and-year date text. Each operation is labelled by its short date, and
 * a fixed string serves as the section header.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import android.content.res.Resources;

import net.norvemex.mescomptes.R;

import org.jetbrains.annotations.NotNull;

import fr.lorveto.android.common.oppodebit.step2.Step2Presenter;
import fr.lorveto.android.common.oppodebit.step2.Step2View;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.oppodebit.OpposedOperation;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

public class OpposedDebitStep2Texts extends Step2Presenter {

    /**
     * Formats the account label in getTitle.
     */
    public final MaskedNumberFormatter labelFormatter;
    /**
     * Despite its name this is the DateFormatter, used for group dates and operation labels.
     */
    public final DateFormatter textFormatter;
    public final Resources resources;
    public final OpposedDebitInteractor interactor;

    public OpposedDebitStep2Texts(Step2View view, ErrorProvider errorProvider,
                                  Resources resources,
                                  MaskedNumberFormatter labelFormatter,
                                  OpposedDebitInteractor oppositionDebitInteractor, DateFormatter dateFormatter,
                                  CurrencyFormatter currencyFormatter) {
        super(view, errorProvider, oppositionDebitInteractor, currencyFormatter);
        this.resources = resources;
        this.labelFormatter = labelFormatter;
        // Also passed to the base class; kept here to read the account number and label for the
        // title.
        this.interactor = oppositionDebitInteractor;
        this.textFormatter = dateFormatter;
    }

    @Override
    public String getTitle() {
        // Format arguments in order: the raw account number, then the label after
        // formatWithPattern.
        return resources.getString(R.string.opposition_debit_header_step2, interactor.getAccountNumber(), labelFormatter.formatWithPattern(interactor.getAccountLabel()));
    }

    @NotNull
    @Override
    public String formatGroupDate(@NotNull org.threeten.bp.LocalDate date) {
        // The date's full month-and-year text fills the recorded-debit string.
        return resources.getString(R.string.opposition_debit_recorded_debit, textFormatter.formatFullYearMonthText(date));
    }

    @NotNull
    @Override
    public String getOperationLabel(@NotNull OpposedOperation operation) {
        // Only the operation's date is used; no other OpposedOperation field appears in the label.
        return textFormatter.formatSmallDate(operation.getDate());
    }

    @NotNull
    @Override
    public String getSectionHeader() {
        // Takes no format arguments, so the text is the same on every call.
        return resources.getString(R.string.opposition_debit_no_recorded_debit);
    }
}
