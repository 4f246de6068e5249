/*
 * Jackson root model whose printNewOffers object carries the per-segment display flags.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonOffersNewDrawerIndicatorResponse(
    @param:JsonProperty("printNewOffers") val newOffers: JsonPrintNewOffers)
