/*
 * Holds the price figures returned for a card upgrade as Jackson reads them from JSON: the current
 * card fee, the new card and visual fees with their promo variants and totals, plus boolean flags,
 * all extending BaseData.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.price

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON keys are skipped rather than failing the parse, and every field has a default, so
 * an absent amount reads as 0.0 and an absent flag as false; isErreurCodePromo binds to the key
 * "erreurCodePromo" through its annotation, not its property name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardUpgradePriceResponseData(
    @JsonProperty("cotisationCarteActuel")
    val cotisationCarteActuel: Double = 0.0,
    @JsonProperty("cotisationCarteNouveau")
    val cotisationCarteNouveau: Double = 0.0,
    @JsonProperty("cotisationCarteNouveauPromo")
    val cotisationCarteNouveauPromo: Double = 0.0,
    @JsonProperty("cotisationVisuelNouveau")
    val cotisationVisuelNouveau: Double = 0.0,
    @JsonProperty("cotisationVisuelNouveauPromo")
    val cotisationVisuelNouveauPromo: Double = 0.0,
    @JsonProperty("cotisationTotalNouveau")
    val cotisationTotalNouveau: Double = 0.0,
    @JsonProperty("cotisationTotalNouveauPromo")
    val cotisationTotalNouveauPromo: Double = 0.0,
    @JsonProperty("isCotisationAnnuelle")
    val isCotisationAnnuelle: Boolean = false,
    @JsonProperty("erreurCodePromo")
    val isErreurCodePromo: Boolean = false,
    @JsonProperty("isPromoGacsi")
    val isPromoGacsi: Boolean = false,
    @JsonProperty("isPromoMeg")
    val isPromoMeg: Boolean = false
) : BaseData()
