/*
 * Jackson root object whose familleCompte list holds families, each listing its BnppCompte
 * entries; unknown fields are ignored.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep

data class BnppInfoUdc (
    @JsonProperty("familleCompte")
    val familleCompte : List<BnppfamilleCompte>
)
