package fr.lorveto.cashback.core.offers.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

/**
 * Represents a cashback offer
 *
 * @param offerId the identifier of the offer
 * @param offerRate the cashback rate of the offer
 * @param brandName the name of the brand
 * @param brandLogoUrl the url of the brand logo
 * @param universeId the identifier of the universe
 * @param publicationDate the publication date of the offer
 * @param brandDetailsWebViewUrl a particular url with a given merchant details page
 * @param isConsumed whether the offer has already been consumed by customer or not.
 *            __NB__: may be `null`.
 * @param startDate the start date of the offer
 * @param endDate the end date of the offer
 * @param channel the channel of this offer
 * @param minAmount the min amount of this offer
 * @param maxAmount the max amount of this offer
 * @param description the description of the offer
 * @param legalTerms the legal terms of the offer
 * @param brandId the id of the offer brand
 * @param brandDescription the description of the brand
 * @param offerName the name of the offer
 * @param brandBestRewardRate the best reward rate of the brand
 * @param applicationUrl the application url of the offer
 * @param brandLegalTerms the legal terms of the brand
 * @param maxCashbacksPerConsumer the number max of cashback per consumer
 */

data class CashbackOffer(

    val offerId: String,
    val brandId: String,
    val offerRate: Double,
    val brandName: String,
    val brandLogoUrl: String?,
    val universeId: String?,
    val publicationDate: LocalDateTime?,
    val brandDetailsWebViewUrl: String?,
    val isConsumed: Boolean?,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?,
    val channel: OfferChannel,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val description: String,
    val legalTerms: String?,
    val brandDescription: String,
    val offerName: String,
    val brandBestRewardRate: Double,
    val applicationUrl: String?,
    val brandLegalTerms: String?,
    val maxCashbacksPerConsumer: Int
)
