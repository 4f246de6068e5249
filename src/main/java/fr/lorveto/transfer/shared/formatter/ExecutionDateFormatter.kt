/*
 * Turns nullable threeten dates into display strings: a null date always gives "-", and any other
 * date goes to one of three DateFormatter methods (small date, small date-time, or date with hour
 * and minute).
 */
package fr.lorveto.transfer.shared.formatter

import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ExecutionDateFormatter(
	private val dateFormatter: DateFormatter
) {

	fun formatDate(executionDate: LocalDate?) : String {
		return if(executionDate == null){
			"-"
		} else {
			dateFormatter.formatSmallDate(executionDate)
		}
	}

	fun formatDateTime(executionDate: LocalDateTime?) : String {
		return if(executionDate == null){
			"-"
		} else {
			dateFormatter.formatSmallDateTime(executionDate)
		}
	}

	/**
	 * Takes the same LocalDateTime input as formatDateTime but calls a different DateFormatter
	 * method.
	 */
	fun formatLocalDateTime(localDateTime: LocalDateTime?) : String {
		return if(localDateTime == null){
			"-"
		} else {
			dateFormatter.formatDateWithHourMinuteNullable(localDateTime)
		}
	}

}
