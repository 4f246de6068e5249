/*
 * Jackson maps one option object from the form response onto this class and skips unknown keys,
 * while @Keep stops code shrinking from removing or renaming it. Price, status and
 * compatibleOptions are the only nullable fields.
 */
package fr.lorveto.cardupgrade.form.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeFormOption(
    @JsonProperty("category") val category: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("price") val price: JsonCardUpgradeFormPrice?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("owned") val owned: Boolean,
    @JsonProperty("eligible") val eligible: Boolean,
    @JsonProperty("compatibleOptions") val compatibleOptions: List<JsonCardUpgradeFormOptionCompatibleOption>?

)
