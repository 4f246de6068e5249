package fr.lorveto.bellaren.network.model.bnp.lifeinsurance

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Identifies the beneficiary to delete
 */
data class JsonDeleteBeneficiaryDataSource(
    @param:JsonProperty("idBeneficiaire") val id: String
)
