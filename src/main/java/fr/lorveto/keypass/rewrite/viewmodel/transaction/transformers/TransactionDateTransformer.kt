/*
 * Turns a transaction's date string into display text, using the hour-minute format for HELLOBANK
 * and the short date-time format for every other application.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.versioning.ApplicationName
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

class TransactionDateTransformer(
    private val dateFormatter: DateFormatter,
    private val applicationName: ApplicationName,
) {
    fun formatDate(transactionDate: String): String {
        // Starts as the raw input, so a string that ZonedDateTime.parse rejects comes back
        // unchanged; parse needs the ISO zoned form with an offset.
        var format = transactionDate

        try {
            format = when (applicationName.value) {
                ApplicationName.HELLOBANK.value -> dateFormatter.formatZonedDateWithHourMinute(
                    ZonedDateTime.parse(transactionDate),
                )

                else -> dateFormatter.formatZonedShortDateTime(
                    ZonedDateTime.parse(transactionDate),
                )
            }
        } catch (e: DateTimeParseException) {
            // Only parse failures are caught and logged at debug level; any exception thrown by
            // the formatter still propagates.
            Timber.d(e)
        }

        return format
    }
}
