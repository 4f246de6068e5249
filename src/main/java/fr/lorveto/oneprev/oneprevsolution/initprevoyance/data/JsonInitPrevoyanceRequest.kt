/*
 * Request body Jackson writes, carrying the product id under the key idProduit.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonInitPrevoyanceRequest(
    @JsonProperty("idProduit") val idProduct: String
)
