/*
 * Fetches transfer init data, then resets the shared form data and transfer type store to defaults
 * and reports the outcome. A failed fetch returns before anything is reset. A missing maximum date
 * returns NotInitialized after the defaults are already written, leaving the earlier maximum date
 * in place.
 */
package fr.lorveto.transfer.configuration.parent.interactor

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferTypeStore
import fr.lorveto.transfer.shared.configuration.infrastructure.Result
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class ConfigurationInitializer(
    private val initRepository: TransferInitRepository,
    private val clock: Clock,
    private val configurationInMemoryRepository: TransferFormData,
    private val transferTypeInMemoryRepository: TransferTypeStore,
) {

    fun initialize(): InitializationResult {
        val initResult = initRepository.fetchInitResult()
        if (initResult is Result.Failure) {
            return InitializationResult.TransferInitializationError(initResult.exception)
        }

        // Reset the form to its default values
        configurationInMemoryRepository.amount = BigDecimal.ZERO
        // Today comes from the injected clock, so the default date follows whatever clock is
        // supplied.
        configurationInMemoryRepository.transferDate = LocalDate.now(clock)
        configurationInMemoryRepository.reason = ""
        // Each initialization restarts on the unit transfer type.
        transferTypeInMemoryRepository.currentTransferTypeIsUnit = true

        val maxDate = initRepository.maxDate
            ?: return InitializationResult.NotInitialized
        configurationInMemoryRepository.maximumAllowedTransferDate = maxDate

        return InitializationResult.Initialized
    }

    /**
     * Initialized is returned only when the fetch succeeded and a maximum date exists.
     */
    sealed class InitializationResult {
        object Initialized : InitializationResult()
        data class TransferInitializationError(val exception: NetworkException) : InitializationResult()
        object NotInitialized : InitializationResult()
    }
}
