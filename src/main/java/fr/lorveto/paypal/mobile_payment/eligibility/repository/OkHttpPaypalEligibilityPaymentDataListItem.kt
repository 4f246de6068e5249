/*
 * Jackson-bound shape of one payment entry in the eligibility response. The expiry date is read
 * through a custom LocalDate deserializer, and the card type stays a raw string until the
 * repository resolves it.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSmallShortLocalDateDeserializer
import org.threeten.bp.LocalDate

@JsonIgnoreProperties
@Keep
data class OkHttpPaypalEligibilityPaymentDataListItem(
    val paymentDataId: String,
    val paymentDataNum: String,
    @JsonDeserialize(using = JsonSmallShortLocalDateDeserializer::class)
    val paymentDataExpDate: LocalDate,
    val paymentDataCardType: String,
    val paymentDataDebitType: String,
    val paymentDataAssAccountNum: String
)
