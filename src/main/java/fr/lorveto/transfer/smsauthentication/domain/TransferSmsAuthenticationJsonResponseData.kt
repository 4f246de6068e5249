/*
 * Holds the data part of the SMS authentication response: the transfer record read from
 * "enregistrementVirement".
 */
package fr.lorveto.transfer.smsauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * The field is nullable, so a reply without that key gives null, and any other keys are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferSmsAuthenticationJsonResponseData(
    @JsonProperty("enregistrementVirement")
    val property: TransferSmsAuthenticationJsonResponseDataProperty?,
) : BaseData()
