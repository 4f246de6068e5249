/*
 * Maps one account's JSON payload through Jackson: balances and dates stay as strings, while past,
 * upcoming and grouped upcoming operations arrive as lists of the other model classes.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped; only operationEnregistree and the two forecast totals are declared
 * nullable, so a JSON null is accepted for those three.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BnppRopAccount(

    @JsonProperty("dateSoldeDispo")
    val dateSoldeDispo: String,

    @JsonProperty("devise")
    val devise: String,

    @JsonProperty("key")
    val key: String,

    @JsonProperty("nbJourDebiteur")
    val nbJourDebiteur: Int,

    @JsonProperty("soldeAVenir")
    val soldeAVenir: String,

    @JsonProperty("soldeDispo")
    val soldeDispo: String,

    @JsonProperty("operationPassee")
    val operationPassee: List<BnppPastOperation>,

    @JsonProperty("operationAvenirV2")
    val operationAvenirV2: List<BnppFutureOperation>,

    @JsonProperty("operationAvenir")
    val operationAvenir: List<BnppFutureOperationAVenir>,

    @JsonProperty("operationEnregistree")
    val operationEnregistree: JsonOperationEnregistree?,

    @JsonProperty("indicEtatCompte")
    val indicEtatCompte: Int,

    @JsonProperty("totalEncoursPrevisionnel")
    val totalEncoursPrevisionnel: String?,

    @JsonProperty("totalSoldePrevisionnel")
    val totalSoldePrevisionnel: String?

)
