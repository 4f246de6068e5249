/*
 * SCA details from the reply. providerAuthenticationId may be absent, and extra JSON fields are
 * skipped.
 */
package fr.lorveto.android.common.card.ceiling.authentication.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSca(
    val createDate : String,
    val scaId : String,
    val providerAuthenticationId : String?) {
}
