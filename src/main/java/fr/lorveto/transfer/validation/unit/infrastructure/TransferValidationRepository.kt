/*
 * Sends a validation configuration through the cached data source and maps the JSON answer to a
 * result for an internal or an external transfer. Both public methods go through resolveResponse,
 * which runs the parent's fetchAndTransform and chooses the success or the failure lambda. A
 * response that has no validation body is a failure, and so is a thrown NetworkException. The two
 * mapping helpers convert dates, fees and foreign amounts with the injected converters.
 */
package fr.lorveto.transfer.validation.unit.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.validation.AmountParser
import fr.lorveto.transfer.validation.infrastructure.JsonBnppTransferValidation
import fr.lorveto.transfer.validation.infrastructure.JsonTransferValidationResponse
import fr.lorveto.transfer.validation.unit.domain.TransferValidationResult.ExternalTransferValidated
import fr.lorveto.transfer.validation.unit.domain.TransferValidationResult.InternalTransferValidated
import java.math.BigDecimal

class TransferValidationRepository(
    dataSource: DataSource<ValidationConfiguration, JsonTransferValidationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateConverter: LocalDateConverter,
    private val feeConverter: AmountParser,
) :
    CachedRepository<ValidationConfiguration, JsonTransferValidationResponse>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {
    companion object Companion {
    }

    /**
     * Returns null for a null, empty or non-numeric value. For example, "12.50" gives 12.50, but
     * "12,50" makes BigDecimal throw NumberFormatException and so gives null.
     */
    private fun parseForeignAmount(montantDeviseEtrangere: String?): BigDecimal? {
        if (montantDeviseEtrangere == null) return null
        if (montantDeviseEtrangere.isEmpty()) return null

        return try {
            BigDecimal(montantDeviseEtrangere)
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * A date the converter cannot parse becomes a NullPointerException through !!. This is not a
     * NetworkException, so resolveResponse lets it propagate instead of returning a Failure.
     * canBeInstant is true only when eligibilite is exactly "1".
     */
    private fun toExternalValidated(validation: JsonBnppTransferValidation): ExternalTransferValidated {
        return ExternalTransferValidated(
            dateExecution = dateConverter.parse(validation.dateExecution)!!,
            reason = validation.motifVirement,
            reference = validation.reference,
            isDuplicated = validation.isDoublon,
            foreignCurrencyAmount = parseForeignAmount(validation.montantDeviseEtrangere),
            canBeInstant = validation.eligibilite == "1",
            feeAmountInstantTransfer = feeConverter.parseAmount(validation.fraisIP),
            operationType = validation.typeOperation,
        )
    }

    private fun toInternalValidated(validation: JsonBnppTransferValidation): InternalTransferValidated {
        val executionDate = dateConverter.parse(validation.dateExecution)

        // A null date throws IllegalArgumentException with this message. Like the external path,
        // it escapes resolveResponse rather than becoming a Failure.
        require(executionDate != null) {
            "wrong execution date format"
        }

        return InternalTransferValidated(
            dateExecution = executionDate,
            reason = validation.motifVirement,
            reference = validation.reference,
            isDuplicated = validation.isDoublon,
            // PEA
            operationType = validation.typeOperation,
            warningMessages = validation.messagesPEA?.map { it.message },
        )
    }

    /**
     * The same fetch is shared by both result families. The caller supplies the two lambdas that
     * build its own Success and Failure types, and RESPONSE is inferred from them.
     */
    private fun <RESPONSE> resolveResponse(
        configuration: ValidationConfiguration,
        transformToSuccess: (JsonBnppTransferValidation) -> RESPONSE,
        transformToFailure: (NetworkException) -> RESPONSE,
    ) = try {
        fetchAndTransform(
            configuration,
            null,
        ) {
            // If either data or validationVirement is null, the result is a failure built from a
            // new SimpleNetworkException.
            it.data?.validationVirement?.let {
                transformToSuccess(it)
            } ?: transformToFailure(SimpleNetworkException())
        }
    } catch (e: NetworkException) {
        transformToFailure(e)
    }

    /**
     * Returns a ValidationResult that wraps either the mapped external transfer or the network
     * exception.
     */
    fun validateExternal(
        configuration: ValidationConfiguration.ExternalValidationConfiguration,
    ) = resolveResponse(
        configuration,
        transformToSuccess = { ValidationResult.Success(this.toExternalValidated(it)) },
        transformToFailure = { ValidationResult.Failure(it) },
    )

    /**
     * Returns an InternalValidationResult. PEA warning messages are carried over when the response
     * contains them.
     */
    fun validateInternal(
        configuration: ValidationConfiguration.InternalValidationConfiguration,
    ) = resolveResponse(
        configuration,
        transformToSuccess = { InternalValidationResult.Success(this.toInternalValidated(it)) },
        transformToFailure = { InternalValidationResult.Failure(it) },
    )
}
