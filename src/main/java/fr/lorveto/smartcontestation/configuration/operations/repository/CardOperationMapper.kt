package fr.lorveto.smartcontestation.configuration.operations.repository

import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.smartcontestation.common.domain.Transaction2
import java.math.BigDecimal

class CardOperationMapper {

    fun map(
        jsonOperation: JsonSmartContestationOperationsResponse.Success.CardOperation
    ) =
        Transaction2(
            currencyOfOperation = jsonOperation.currencyOfOperation,
            dateOfOperation = DateHelper.toLocalDate(jsonOperation.dateOfOperation),
            dateOfSale = DateHelper.toLocalDate(jsonOperation.dateOfSale),
            disputable = jsonOperation.disputable,
            merchantName = jsonOperation.merchantName,
            operationAmount = BigDecimal(jsonOperation.operationAmount).negate(),
            operationCode = jsonOperation.operationCode,
            operationLabel = jsonOperation.operationLabel,
            operationSign = jsonOperation.operationSign,
            operationType = jsonOperation.operationType,
            recognizedAmount = jsonOperation.recognizedAmount?.toBigDecimal(),
            inEEE = jsonOperation.inEEE,
            primary = false,
        )
}
