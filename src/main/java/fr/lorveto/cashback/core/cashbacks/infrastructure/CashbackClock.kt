package fr.lorveto.cashback.core.cashbacks.infrastructure

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class CashbackClock(private val clock: Clock) {

    /**
     * Reads today's date from the injected clock, so tests can pin the date by passing a fixed
     * Clock.
     */
    fun isValidMonth(): Boolean {
        val cashbackDate = LocalDate
            .now(clock)
        // True only during the first 12 days of the month.
        val diff = cashbackDate.dayOfMonth
        return diff <= 12
    }

    companion object
}
