/*
 * Request body with idGcc and an optional calling-canal value; because the key has a hyphen,
 * @JsonProperty maps it to callingCanal.
 */
package fr.lorveto.bellaren.network.model.bnp.pending

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonValidateSignBody(

    @JsonProperty("idGcc")
    val idGcc: String,

    @JsonProperty("calling-canal")
    val callingCanal: String?

)
