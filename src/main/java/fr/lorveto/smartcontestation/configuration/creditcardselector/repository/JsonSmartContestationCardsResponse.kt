/*
 * Jackson models for the cards response: Success holds accounts, each paired with its cards, and
 * FailureWithMessage holds an error code, a message and optional details. Keep protects the
 * classes from removal or renaming by code shrinking.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer
import java.util.Date

@Keep
@JsonIgnoreProperties
sealed class JsonSmartContestationCardsResponse {
    
    /**
     * With Shape.ARRAY, Jackson reads Success from a JSON array whose elements bind to its
     * properties by position, not from an object keyed by accounts.
     */
    @JsonFormat(shape = JsonFormat.Shape.ARRAY)
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Success(
        val accounts: List<AccountWithCards>
    ) : JsonSmartContestationCardsResponse() {
        
        /**
         * ignoreUnknown makes extra payload fields get skipped rather than fail deserialization.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class AccountWithCards(
            @JsonProperty("account") val account: Account,
            @JsonProperty("cards") val cards: List<Card>
        )
        
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Account(
            @JsonProperty("accountId") val accountId: String,
            @JsonProperty("maskedAccountNumber") val maskedAccountNumber: String,
            @JsonProperty("accountType") val accountType: String,
            @JsonProperty("accountHolderName") val accountHolderName: String?
        )
        
        /**
         * Both dates are parsed by JsonShortDateReverseDeserializer; only the cancellation date,
         * the cancellation reason and the holder name may be null. cardState stays a raw string
         * that CardStateMapper can turn into a CardStatus.
         */
        @Keep
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Card(
            @JsonProperty("cardId") val cardId: String,
            @JsonProperty("cardExpirationDate")
            @JsonDeserialize(using = JsonShortDateReverseDeserializer::class) val cardExpirationDate: Date,
            @JsonProperty("cardCancellationDate")
            @JsonDeserialize(using = JsonShortDateReverseDeserializer::class) val cardCancellationDate: Date?,
            @JsonProperty("cardState") val cardState: String,
            @JsonProperty("maskedPan") val maskedPan: String,
            @JsonProperty("cancellationReason") val cancellationReason: String?,
            @JsonProperty("cardProductType") val cardProductType: String,
            @JsonProperty("cardHolderName") val cardHolderName: String?
        )
        
    }
    
    /**
     * Error body: details may be null, while code and message are declared non-null.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FailureWithMessage(
        @JsonProperty("code") val code: String,
        @JsonProperty("details") val details: List<String>?,
        @JsonProperty("message") val message: String
    ) : JsonSmartContestationCardsResponse()
    
}
