/*
 * Wraps LocalDateConverter so date-time strings become LocalDateTime values, or null when
 * conversion yields none.
 */
package fr.lorveto.bellaren.repository.tessi

import fr.lorveto.shared.network.helpers.LocalDateConverter
import org.threeten.bp.LocalDateTime

class TessiDateParser(val localDateConverter: LocalDateConverter) {

    fun parseDate(date: String): LocalDateTime? {
        return localDateConverter.parseDateTime(date)
    }
}
