/*
 * Stands in for the repository with one fixed transfer request, returned as Success for any
 * request id, which it ignores. Two debtor accounts, no charge bearer and the NF customer journey
 * are hard-coded, so callers get a complete result without the network.
 */
package fr.lorveto.pisp.account.repository.account

import fr.lorveto.pisp.account.domain.DebtorAccount
import fr.lorveto.pisp.account.domain.CustomerJourney
import fr.lorveto.pisp.account.domain.PispAmount
import fr.lorveto.pisp.account.domain.TransferRequest
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class StubTransferRequestAccountRepository : TransferRequestAccountRepository {

    override fun findTransferRequestAccount(requestId: String): TransferRequestAccountResult {
        // Amounts pass through Double.toString, so BigDecimal gets the short decimal text. For
        // example, 11017.92 becomes BigDecimal("11017.92") rather than the long binary expansion
        // the Double constructor would produce.
        val response = TransferRequestAccountResult.Success(
            pispTransferRequestAccountEntity = TransferRequest(
                creditorName = "DARTY",
                creditorAccount = "FR7630004001570000062059657",
                instructedAmount = PispAmount(BigDecimal(15.0.toString()), "EUR"),
                chargeBearer = null,
                transferType = "VIN",
                transferDate = LocalDate.of(2021, 5, 5),
                reason = "Tele 4K",
                flowId = "traceIdValue",
                chargeBearerAmount = PispAmount(BigDecimal(1.0.toString()), "EUR"),
                chargeBearerAvailable = listOf("SHA", "OUR"),
                customerJourney = CustomerJourney.NF,
                debtorAccounts = listOf(
                    DebtorAccount(
                        label = "Compte 1",
                        identification = "FR7630004001790000180735529",
                        default = false,
                        currency = "EUR",
                        amount = BigDecimal(11017.92.toString())
                    ),
                    DebtorAccount(
                        label = "Compte 2",
                        identification = "FR7630004004383068302058444",
                        default = false,
                        currency = "EUR",
                        amount = BigDecimal(5872.92.toString())
                    )
                ),
                errorRedirectionUrlBackup = "backup-page.example"
            )
        )

        return response
    }
}
