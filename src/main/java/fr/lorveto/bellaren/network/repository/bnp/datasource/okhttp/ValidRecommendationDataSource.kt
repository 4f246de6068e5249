/*
 * Validates a recommendation by POSTing it as JSON: a ValidRecommendation is filled from the
 * RecommendationConfiguration, and its item list is built by private extension mappers chosen by
 * recommendation type. The reply is parsed into ValidRecommendationResponse, its raw text is
 * checked by globalErrorManager, and a SuccessWithRetry action replays the request once. The
 * replayed reply then becomes the result. The mapping helpers never call the network; execute
 * alone sends requests and turns I/O errors into DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.recommendations.ListeValeurCompteAchat
import fr.lorveto.bellaren.network.model.bnp.recommendations.ListeValeurCompteArbitrage
import fr.lorveto.bellaren.network.model.bnp.recommendations.ListeValeurCompteBase
import fr.lorveto.bellaren.network.model.bnp.recommendations.ListeValeurCompteVente
import fr.lorveto.bellaren.network.model.bnp.recommendations.ValidRecommendation
import fr.lorveto.bellaren.network.model.bnp.recommendations.ValidRecommendationResponse
import fr.lorveto.recommendations.entity.ItemValue
import fr.lorveto.recommendations.entity.RecommendationConfiguration
import fr.lorveto.recommendations.entity.RecommendationType
import fr.lorveto.recommendations.entity.TransactionType
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ValidRecommendationDataSource : AbstractDataSource<RecommendationConfiguration, ValidRecommendationResponse>() {

    override fun execute(param: RecommendationConfiguration): ValidRecommendationResponse {
        // Every request sets the four acknowledgement flags to true, whatever the configuration
        // holds.
        val validRecommendation = ValidRecommendation().apply {
            setIdReco(param.id)
            setDroitRetractation(true)
            setConscientMontantInvesti(true)
            setOrdreValableJusquau(true)
            setArbitrageImplAction(true)
            // The purchase flag is true only for PURCHASE, so SELL and ARBITRATION send false.
            setAchat(param.recommendationType == RecommendationType.PURCHASE)
            setListValeurCompte(param.buildItemValues())
        }
        // The body is the object mapper's JSON for validRecommendation, sent with JSON_MEDIA_TYPE.
        val httpRequest = Request.Builder()
            .setUri(serviceUri)
            .post(body = objectMapper.writeValueAsString(validRecommendation).toRequestBody(contentType = JSON_MEDIA_TYPE))
            .build()

        try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

            checkResponse(httpResponse = httpResponse)

            // Peeking keeps the body stream available for readValue.
            val stringResponse = httpResponse.peekBody(Long.MAX_VALUE).string()

            var typedResponse: ValidRecommendationResponse = objectMapper.readValue(httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), ValidRecommendationResponse::class.java) ?: run {
                throw BnppEmptyResponseException(serviceName)
            }

            val serverException = globalErrorManager.parseErrorType(stringResponse)

            // With an Unknown error type, the parsed first response is returned unchanged.
            if (serverException !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(serverException)) {
                    // The request is replayed once and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        val typedResponse2 = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

                        checkResponse(httpResponse = typedResponse2)

                        typedResponse = objectMapper.readValue(typedResponse2.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), ValidRecommendationResponse::class.java) ?: run {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    else -> { }
                }
            }

            return typedResponse
        } catch (e: SocketTimeoutException) {
            // Listed before IOException so that timeouts are not wrapped as a generic
            // NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * Each item value becomes one entry of the subclass that matches the recommendation type. Any
     * type other than PURCHASE, SELL or ARBITRATION sends an empty list, not an error.
     */
    private fun RecommendationConfiguration.buildItemValues(): List<ListeValeurCompteBase> {
        return when (recommendationType) {
            RecommendationType.PURCHASE -> itemValues.map { it.toPurchaseItem() }
            RecommendationType.SELL -> itemValues.map { it.toSellItem() }
            RecommendationType.ARBITRATION -> itemValues.map { it.toArbitrageItem() }
            else -> listOf()
        }
    }

    private fun ItemValue.toPurchaseItem(): ListeValeurCompteAchat {
        return ListeValeurCompteAchat().apply {
            // The label picks the ItemValue's id, so inside apply it cannot resolve to a member of
            // the new list entry.
            setId(this@toPurchaseItem.id)
            setOrdreValeur(type.toTypeLabel())
            setCodeValeur(code)
            // A purchase entry carries the title quantity and the amount to assign, but no
            // percentage.
            setQuantiteTitre(sellTitleQuantity)
            setMontantAAffecter(affectationValue)
        }
    }

    private fun ItemValue.toSellItem(): ListeValeurCompteVente {
        return ListeValeurCompteVente().apply {
            setId(this@toSellItem.id)
            setOrdreValeur(type.toTypeLabel())
            setCodeValeur(code)
            // A sell entry carries both the recommended percentage and the title quantity.
            setPourcentageReco(sellPercentage)
            setQuantiteTitre(sellTitleQuantity)
        }
    }

    private fun ItemValue.toArbitrageItem(): ListeValeurCompteArbitrage {
        return ListeValeurCompteArbitrage().apply {
            setId(this@toArbitrageItem.id)
            setOrdreValeur(type.toTypeLabel())
            setCodeValeur(code)
            // An arbitrage entry carries only the recommended percentage, with no quantity or
            // amount.
            setPourcentageReco(sellPercentage)
        }
    }

    /**
     * A null transaction type stays null, SELL gives "VENTE", and every other value gives "ACHAT".
     */
    private fun TransactionType?.toTypeLabel(): String? = when (this) {
        null -> null
        TransactionType.SELL -> "VENTE"
        else -> "ACHAT"
    }
}
