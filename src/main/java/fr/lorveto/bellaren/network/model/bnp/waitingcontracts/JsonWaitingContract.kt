/*
 * One entry of the contracts list in JsonWaitingContractsListData, with type, identifiant and
 * dateValidite.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import java.util.Date

/**
 * dateValidite is parsed by JsonSlashDateDeserializer instead of Jackson's default Date handling,
 * and copy() shares the same mutable Date instance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonWaitingContract(

    @JsonProperty(value = "type")
    val type: String,

    @JsonProperty(value = "dateValidite")
    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    val dateValidite: Date,


    @JsonProperty("identifiant")
    val identifiant: String

)
