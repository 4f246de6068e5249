/*
 * Jackson request body for the control call, made of identifiers, a portfolio type and a list of
 * typed operations.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The contract, client-relation and telematic ids may be null; the conseil and simulation ids and
 * the portfolio type may not.
 */
data class JsonBodyRequestControlReg(

        @JsonProperty("idConseil")
        val idConseil: String,

        @JsonProperty("idContrat")
        val idContrat: String?,

        @JsonProperty("idRelationClient")
        val idRelationClient: String?,

        @JsonProperty("idSimulation")
        val idSimulation: String,

        @JsonProperty("idTelematique")
        val idTelematique: String?,

        @JsonProperty("operations")
        val operations: List<JsonOperation>,

        @JsonProperty("typePortefeuille")
        val typePortefeuille: String
)
