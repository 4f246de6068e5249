/*
 * Contract update parameters: an id, a mode defaulting to UPDATE, and an optional email and phone.
 */
package fr.lorveto.bellaren.network.model.bnp.document

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * A null email or phone is left out when serialized.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class JsonUpdateContractParam (
        val idGcc : String,
        val mode : String = "UPDATE",
        val emailSelectionne : String?,
        val telSelectionne : String?
)
