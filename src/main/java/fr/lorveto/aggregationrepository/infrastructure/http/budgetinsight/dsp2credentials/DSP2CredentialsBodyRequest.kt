/*
 * Body posted by the credentials data source; the website value is written under a placeholder
 * property name that the data source swaps for the real key, and is left out when null.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class DSP2CredentialsBodyRequest(
    @JsonProperty("id_bank")
    var idBank: Int?,
    @JsonProperty("login")
    val login: String,
    @JsonProperty("password")
    val password: String,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_website_key_")
    var website: String?,
)
