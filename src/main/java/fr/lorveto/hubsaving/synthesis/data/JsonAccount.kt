/*
 * Holds one account as Jackson reads it, the leaf of the tree that runs from JsonAccountGroup
 * through JsonCategory and JsonAssociation. Each property is bound to its JSON key by the
 * annotation, so renaming a Kotlin property leaves the key unchanged, and keys not listed here are
 * skipped instead of failing the read.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming this class, which Jackson reaches by
 * reflection; only hasMultipleOwners and owners are non-null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAccount(
    @JsonProperty("internalAccountId") val internalAccountId: String?,
    @JsonProperty("id") val id: String?,
    @JsonProperty("label") val label: String?,
    @JsonProperty("hasMultipleOwners") val hasMultipleOwners: Boolean,
    @JsonProperty("owners") val owners: List<Owner>,
    @JsonProperty("balance") val balance: Double?,
    @JsonProperty("balanceUpdateTime") val balanceUpdateTime: String?,
    @JsonProperty("currency") val currency: String?,
    @JsonProperty("performanceYTD") val performanceYTD: Double?,
    @JsonProperty("managmentMode") val managmentMode: String?,
    @JsonProperty("maxRiskLevel") val maxRiskLevel: Int?,
    @JsonProperty("maxRiskLevelDescription") val maxRiskLevelDescription: String?,
    @JsonProperty("cloverScoreValue") val cloverScoreValue: Int?,
    @JsonProperty("cloverScoreDescription") val cloverScoreDescription: String?
)
