/*
 * Turns raw standing transfer data into display strings and hands one finished model to the view.
 * The interactor calls present with values read from its repositories. The presenter formats the
 * dates, normalises the frequency and decides whether the reference is shown. It then calls
 * showSummary once per call.
 */
package fr.lorveto.transfer.summary.permanent.infrastructure

import android.content.res.Resources

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.transfer.R

import java.math.BigDecimal
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class PermanentSummaryPresenter(
    val resources: Resources,
    val dateFormatter: DateFormatter,
    val view: PermanentSummaryView
) {

    /**
     * A null date gives the shared empty placeholder string instead of null, so the model always
     * has text to show.
     */
    fun formatDate(date: LocalDate?): String {
        return when (date) {
            null -> resources.getString(R.string.emptyValue)
            else -> dateFormatter.formatSmallDate(date)
        }
    }

    /**
     * The currenDate spelling is part of the named-argument call in the interactor, so renaming it
     * means changing both sides.
     */
    fun present(
        currenDate: LocalDateTime,
        amount: BigDecimal,
        reason: String,
        frequency: String,
        startDate: LocalDate,
        endDate: LocalDate?,
        dossierReference: String?,
        isAlimentationAutomatique: Boolean
    ) {
        // The frequency is lowercased with the default locale before capitalizeFirstLetter, so
        // "MONTHLY" becomes "monthly" first. startDate is non-null, so it is always formatted. A
        // null endDate becomes the placeholder, so this model never gets a null endDate. A null,
        // "" or "  " reference sets shouldShowDossierReference to false.
        view.showSummary(
            PermanentTransferSummaryViewModel(
                currentDate = dateFormatter.formatDateWithHourMinuteNullable(currenDate),
                amount = amount,
                reason = reason,
                frequency = frequency
                    .lowercase(Locale.getDefault())
                    .capitalizeFirstLetter(),
                startDate = formatDate(startDate),
                endDate = formatDate(endDate),
                shouldShowDossierReference = !dossierReference.isNullOrBlank(),
                dossierReference = dossierReference,
                isAlimentationAutomatique = isAlimentationAutomatique
            )
        )
    }

}
