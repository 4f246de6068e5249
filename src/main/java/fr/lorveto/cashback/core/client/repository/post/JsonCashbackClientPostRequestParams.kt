package fr.lorveto.cashback.core.client.repository.post

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a request pipeline to post params request for the Cashback domain.
 *
 * @param customerHasAgreedWithTerms flag describing if customer has agreed with terms.
 * @param customerHasAgreedToShareDataWithThirdParty flag describing if the bank is authorized to
 * share customer data with third-party.
 */
@Keep
data class JsonCashbackClientPostRequestParams(
        @JsonProperty("CGU") val customerHasAgreedWithTerms: Boolean,
        @JsonProperty("BANK_SECRET") val customerHasAgreedToShareDataWithThirdParty: Boolean)
