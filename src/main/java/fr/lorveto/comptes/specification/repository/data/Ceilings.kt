/*
 * Describes one ceiling entry: a cap amount and four rates, all kept as raw JSON strings with no
 * numeric parsing.
 */
package fr.lorveto.comptes.specification.repository.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops the shrinker from removing or renaming this class, since Jackson finds its
 * constructor by reflection.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Ceilings(@param:JsonProperty("capAmount"              ) val capAmount: String,
                    @param:JsonProperty("appliedRate"            ) val appliedRate: String,
                    @param:JsonProperty("standardRate"           ) val standardRate: String,
                    @param:JsonProperty("communityCustomerRate"  ) val communityCustomerRate: String,
                    @param:JsonProperty("negotiatedRate"         ) val negotiatedRate: String
)
