/*
 * Saves a transfer through the inherited fetchAndTransform call and turns the JSON response into a
 * TransferConfirmationResult. save wraps that call. A non-null result clears two cache entries. A
 * null result becomes a Failure holding a SimpleNetworkException. Thrown business-rule or network
 * exceptions become Blocked or Failure. transformToConfirmation chooses the variant from the
 * saving payload.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.confirmation.domain.TransferConfirmation

/**
 * Repository for confirming transfer.
 */
class TransferConfirmationRepository(
    private val localDateConverter: LocalDateConverter,
    dataSource: DataSource<TransferSave, JsonTransferSaveResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<TransferSave, JsonTransferSaveResponse>(dataSource, cacheManager, exceptionLogger) {
        companion object;

    /**
     * Never throws for BnpNetworkException or its subtypes; every such error comes back as a
     * result value.
     */
    fun save(transferSave: TransferSave): TransferConfirmationResult {
        return try {
            fetchAndTransform(transferSave, null){ jsonResponse : JsonTransferSaveResponse -> transformToConfirmation(jsonResponse) }?.also{
                // Runs only when the transformation yields a non-null result, so it covers the
                // success case and both medium-risk cases alike.
                cacheManager.remove("WS_INIT_VIREMENT")
                cacheManager.remove("UDC")
            } ?: TransferConfirmationResult.Failure(SimpleNetworkException())
        } catch (e: BusinessRuleException) {
            // Only code 130 maps to Blocked; any other business-rule code is returned as Failure.
            // This clause must stay before the BnpNetworkException one, because Failure accepts it
            // as that supertype and a later clause would never be reached.
            if (e.code == 130) {
                TransferConfirmationResult.Blocked
            } else {
                TransferConfirmationResult.Failure(e)
            }
        } catch (e: BnpNetworkException) {
            TransferConfirmationResult.Failure(e)
        }


    }

    /**
     * Returns null when enregistrementVirement is absent, which save reports as Failure. When both
     * transaction ids are present, idTransactionAF wins.
     */
    private fun transformToConfirmation(response: JsonTransferSaveResponse): TransferConfirmationResult? {
        return response.data.enregistrementVirement?.let {
            when {
                it.idTransactionAF != null -> transformToStrongAuthenticationMediumRisk(it)
                it.idTransactionSMS != null -> transformToSmsMediumRisk(it)
                else -> transformToSuccess(it)
            }
        }
    }

    /**
     * Returns null when the save date-time cannot be parsed or the reference is missing, so save
     * reports a Failure.
     */
    internal fun transformToSuccess(transferSaving: JsonBnppTransferSaving): TransferConfirmationResult.Success? {
        val executionDate = localDateConverter.parse(transferSaving.dateExecution)

        val saveDateTime = localDateConverter.parseDateTime(transferSaving.dateEnregistrement)
        if(saveDateTime == null){
            return null
        }
        val reference = transferSaving.reference
        if(reference == null){
            return null
        }
        return TransferConfirmationResult.Success(
                confirmation = TransferConfirmation(
                        saveDateTime = saveDateTime,
                        executionDate = executionDate,
                        reference = reference,
                        exceedsCeiling = transferSaving.montantPlafond,
                        exceedsCumulatedAmount = transferSaving.montantCumule
                )
        )
    }

    /**
     * The non-null assertion relies on transformToConfirmation having checked idTransactionSMS;
     * calling it otherwise throws NullPointerException.
     */
    private fun transformToSmsMediumRisk(transferSaving: JsonBnppTransferSaving): TransferConfirmationResult.SmsMediumRisk? {
        return TransferConfirmationResult.SmsMediumRisk(
            idTransactionSMS = transferSaving.idTransactionSMS!!,
            exceedsCeiling = transferSaving.montantPlafond,
            exceedsCumulatedAmount = transferSaving.montantCumule
        )
    }

    /**
     * Also depends on the idTransactionAF check made by the caller. A missing device name becomes
     * an empty string.
     */
    private fun transformToStrongAuthenticationMediumRisk(transferSaving: JsonBnppTransferSaving): TransferConfirmationResult.StrongAuthenticationMediumRisk? {
        return TransferConfirmationResult.StrongAuthenticationMediumRisk(
            idTransactionAF = transferSaving.idTransactionAF!!,
            exceedsCeiling = transferSaving.montantPlafond,
            exceedsCumulatedAmount = transferSaving.montantCumule,
            deviceName = transferSaving.deviceName ?: ""
        )
    }
}
