/*
 * Holds a code and message pair read by Jackson. Unknown JSON fields are ignored, and @Keep stops
 * code shrinking from removing the class.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferSecurityCheckInfo(
    val code: Int,
    val message: String,
)
