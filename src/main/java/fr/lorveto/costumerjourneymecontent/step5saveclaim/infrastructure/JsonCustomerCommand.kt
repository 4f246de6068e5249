package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import androidx.annotation.Keep

/**
 *
 * Sous-Json embarqué dans JsonSaveClaimRequest
 *
 *
 */
@Keep
data class JsonCustomerCommand(

    val civility: String,

    val firstName: String,

    val ifc: String,

    val ikpi: String,

    val lastName: String
)
