/*
 * Turns a domain card ceiling request into its JSON form, fetches it through the cached repository
 * base and maps the JSON sca block back to domain types. authenticate copies each field one to one
 * except expirationDate, which dateFormatter.formatSmallDate renders as text, and newWithDrawal,
 * which fills the newWithdrawal JSON field. The transform lambda keeps only createDate, scaId and
 * providerAuthenticationId.
 */
package fr.lorveto.android.common.card.ceiling.authentication.data

import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticationData
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticationParam
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticationResponse
import fr.lorveto.android.common.card.ceiling.authentication.domain.Sca
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException

class CardCeilingAuthenticationRepository(
    dataSource: DataSource<JsonCardCeilingAuthenticationRequest, JsonCardCeilingAuthenticationResponse>,
    cacheManager: CacheManager,
    private val dateFormatter: DateFormatter,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonCardCeilingAuthenticationRequest, JsonCardCeilingAuthenticationResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun authenticate(cardCeilingAuthenticationParam: CardCeilingAuthenticationParam): CardCeilingAuthenticationResponse? {
        return try {
            fetchAndTransform(
                JsonCardCeilingAuthenticationRequest(
                    userType = cardCeilingAuthenticationParam.userType,
                    maskedPan = cardCeilingAuthenticationParam.maskedPan,
                    cardType = cardCeilingAuthenticationParam.cardType,
                    scaType = cardCeilingAuthenticationParam.scaType,
                    newPayment = cardCeilingAuthenticationParam.newPayment,
                    newWithdrawal = cardCeilingAuthenticationParam.newWithDrawal,
                    expirationDate = dateFormatter.formatSmallDate(
                        cardCeilingAuthenticationParam.expirationDate
                    ),
                    notify = cardCeilingAuthenticationParam.notify
                ),
                null
            ) {
                // Only the sca block of the parsed reply is read to build the domain response.
                val sca = it.data.sca
                CardCeilingAuthenticationResponse(
                    CardCeilingAuthenticationData(
                        sca = Sca(
                            createDate = sca.createDate,
                            scaId = sca.scaId,
                            providerAuthenticationId = sca.providerAuthenticationId
                        )
                    )
                )
            }
        } catch (exception: NetworkException) {
            // A NetworkException becomes a null result, which callers must treat as failure;
            // exceptions of other types are not caught here and still propagate.
            null
        }
    }
}
