/*
 * Stands in for the remote deposit list with six fixed deposits, ids 1 to 6, so callers can run
 * without the SDK.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposits

import fr.lorveto.core.checkscan.DepositEntity
import fr.lorveto.core.checkscan.repository.DepositListSource
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

open class MockDepositsRepository : DepositListSource {

    override fun getDeposits(): List<DepositEntity> {
        // Each call builds a new list. Entries are not ordered by time, and amounts keep two
        // decimals, matching what parseAmount yields for a string like "107,00".
        return listOf(
                DepositEntity(1, LocalDateTime.of(2017, 8, 17, 12, 25), BigDecimal("107.00"), "S4"),
                DepositEntity(2, LocalDateTime.of(2017, 8, 17, 12, 15), BigDecimal("294.80"), "S5"),
                DepositEntity(3, LocalDateTime.of(2017, 8, 16, 11, 15), BigDecimal("978.50"), "S51"),
                DepositEntity(4, LocalDateTime.of(2017, 8, 16, 11, 50), BigDecimal("90.00"), "S6"),
                DepositEntity(5, LocalDateTime.of(2017, 8, 25, 15, 0), BigDecimal("3210.55"), "S61"),
                DepositEntity(6, LocalDateTime.of(2019, 4, 15, 18, 14), BigDecimal("66.44"), "S33")
        )

    }
}
