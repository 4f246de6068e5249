/*
 * Jackson-read labels and account number for a package change, all nullable; the interactor reads
 * only newPackageLabel, building a formula price option when it is present.
 */
package fr.lorveto.cardupgrade.form.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeFormEspritLibre(
    @JsonProperty("oldPackageLabel") val oldPackageLabel: String?,
    @JsonProperty("oldInsuranceLabel") val oldInsuranceLabel: String?,
    @JsonProperty("newPackageLabel") val newPackageLabel: String?,
    @JsonProperty("newInsuranceLabel") val newInsuranceLabel: String?,
    @JsonProperty("accountNumber") val accountNumber: String?
)
