package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import androidx.annotation.Keep

/**
 *
 * Json utilisé en envoi vers l'API pour enregistrer une réclamation
 *
 *
 */
@Keep
data class JsonSaveClaimRequest(

    val agencyCode: String,

    val causes: List<String>,

    val channel: String,

    val customer: JsonCustomerCommand,

    val description: String?,

    val customerMarket: String,

    val subTheme: String,

    val theme: String,

    val status: String
)
