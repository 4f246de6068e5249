/*
 * Holds one transfer record: references, debited and credited accounts, currency, and amount and
 * fees as strings, plus dates and status.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.history

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown keys are ignored. Unlike the other nullable fields, motif defaults to an empty string,
 * and immediat and ip have no defaults, so every construction must supply them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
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
    val ip: Boolean
)
