package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import org.threeten.bp.LocalDate

/**
 * Result of the date information call used to set up a permanent transfer.
 */
sealed class DateInformationResult {
    /**
     * The response is successful, with the periodicities, the minimum start date and the type.
     */
    data class Success(val periodicityList: List<PermanentTransferPeriodicity>, val minStartDate: LocalDate, val type: Int) : DateInformationResult()

    /**
     * A business error was received from the server, a server error code will be provided.
     */
    data class FailureWithError(val errorCode: String) : DateInformationResult()

    /**
     * The expected data could not be obtained: the response held no periodicity or the call failed.
     */
    object Empty : DateInformationResult()
}
