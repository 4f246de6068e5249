/*
 * Holds one transfer entry as Jackson reads it from JSON. Amounts and dates are kept as raw
 * strings, tauxConversion is the only numeric field, and immediat and ip are the only fields that
 * cannot be null.
 */
package fr.lorveto.transfer.history.scheduled.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BnpTransfer(
    val reference: String? = null,
    val referenceAffichage: String? = null,
    val motif: String? = "",
    val libelleCompteDebite: String? = null,
    val numeroCompteDebite: String? = null,
    val numeroCompteCredite: String? = null,
    val libelleCompteCredite: String? = null,
    val devise: String? = null,
    val montant: String? = null,
    val tauxConversion: Double? = null,
    val dateStatut: String? = null,
    val dateSaisie: String? = null,
    val statut: String? = null,
    val typeFrais: String? = null,
    val montantFrais: String? = null,
    val immediat: Boolean,
    val ip: Boolean,
    val typeVirement: String?,
    val metroline: String?,
    val instructedAmountEur: String?,
    val rate: String?,
    val totalAmount: String?,
    val reasonCodeInformation: String?,
    val dateExecution: String?,
    val dateEstime: String?,
    val dateRglt: String?,
)
