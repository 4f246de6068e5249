/*
 * Converts one card operation from the operations response into a Transaction2, parsing both dates
 * with DateHelper; CardOperationsRepository calls it once per operation on a successful page.
 */
package fr.lorveto.smartcontestation.configuration.operations.repository

import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.smartcontestation.common.domain.Transaction2
import java.math.BigDecimal

class CardOperationMapper {

    /**
     * The amount is always negated, so an operationAmount of 12.50 becomes -12.50; a null
     * recognizedAmount stays null, and every transaction starts unselected.
     */
    fun map(
        jsonOperation: JsonSmartContestationOperationsResponse.Success.CardOperation
    ) =
        Transaction2(
            currency = jsonOperation.currencyOfOperation,
            date = DateHelper.toLocalDate(jsonOperation.dateOfOperation),
            dateOfSale = DateHelper.toLocalDate(jsonOperation.dateOfSale),
            disputable = jsonOperation.disputable,
            merchantName = jsonOperation.merchantName,
            amount = BigDecimal(jsonOperation.operationAmount).negate(),
            code = jsonOperation.operationCode,
            label = jsonOperation.operationLabel,
            sign = jsonOperation.operationSign,
            type = jsonOperation.operationType,
            recognizedAmount = jsonOperation.recognizedAmount?.toBigDecimal(),
            inEEE = jsonOperation.inEEE,
            selected = false,
        )
}
