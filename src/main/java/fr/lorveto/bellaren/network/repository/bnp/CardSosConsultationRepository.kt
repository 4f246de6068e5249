/*
 * Fetches the SOS consultation of one card through one of two data sources and maps the response
 * onto the core CardSOSConsultation entity. getSosCard reads the SOS_CARTES_LOT_2 flag on every
 * call, so a change to the flag applies from the next call without rebuilding the repository.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.soscard.CardSOSConsultation
import fr.lorveto.core.repository.soscard.SosCardRepository
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSConsultationResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class CardSosConsultationRepository(
    private val oldDataSource: DataSource<String, CardSOSConsultationResponse>,
    private val newDataSource: DataSource<String, CardSOSConsultationResponse>,
    private val featureFlipper: FeatureFlipper
) : SosCardRepository {

    /**
     * Callers see every failure as SimpleNetworkException. That covers a response whose data is
     * null and any DataSourceException, which is wrapped.
     */
    @Throws(NetworkException::class)
    override fun getSosCard(cardId: String): CardSOSConsultation {
        return try {
            (when (featureFlipper.isEnabled(FeatureFlag.SOS_CARTES_LOT_2)) {
                // Both sources take the card id as their only parameter and return the same
                // response type, so the mapping below serves either one.
                true -> newDataSource.execute(cardId)
                false -> oldDataSource.execute(cardId)
            }.data ?: throw SimpleNetworkException()).run {
                // Copies each response field onto the entity field of the same meaning, with no
                // conversion or default applied.
                CardSOSConsultation(
                    returnCode = codeRetour,
                    isExpired = cartePerimee,
                    isRenewalInProgress = renouvelementEnCours,
                    sendingDate = dateEnvoi,
                    validityDate = dateValidite,
                    sendingAddress = adresseEnvoi,
                    isOpposed = carteOpposee,
                    oppositeDate = dateOpposition,
                    optWithdrawalAbroad = optEtrangerRet,
                    optPaymentAbroad = optEtrangerPai,
                    withdrawalAmount = montantRet,
                    paymentAmount = montantPai,
                    isOpposedAndSent = envoyeeOpposee,
                )
            }
        } catch (e: DataSourceException) {
            // The DataSourceException is passed as the cause, so the underlying failure stays
            // visible to callers.
            throw SimpleNetworkException(e)
        }
    }
}
