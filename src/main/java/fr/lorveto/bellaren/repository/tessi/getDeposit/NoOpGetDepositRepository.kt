/*
 * Returns a fixed sample deposit without calling the SDK, for places where a DepositSource is
 * needed but no real lookup should happen. The requested id is ignored.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposit

import fr.lorveto.core.checkscan.DepositEntity
import fr.lorveto.core.checkscan.DepositEntityDetail
import fr.lorveto.core.checkscan.repository.DepositSource
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

class NoOpGetDepositRepository: DepositSource {
    override fun getDeposit(depositId: Int): DepositEntityDetail {
        // LocalDateTime.MAX is used as both the creation date and the saved date.
        val depositDate = LocalDateTime.MAX

        val deposit = DepositEntity(
            10,
            depositDate,
            BigDecimal("10.0"),
            "S6"
        )
        val postalAddress = "10 Rue des Exemples - 75000 Paris"

        return DepositEntityDetail(
            deposit = deposit,
            checks = listOf(),
            savedDate = depositDate,
            postalAddress = postalAddress
        )
    }
 }
