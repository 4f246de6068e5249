/*
 * Payload of the video news response, holding the list of video news items found under the "data"
 * key.
 */
package fr.lorveto.bourse.newmarket.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.bourse.newmarket.repository.NewsVideoDeserializerOnClass
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonDeserialize(using = NewsVideoDeserializerOnClass::class)
data class JsonNewsVideoResponseData(
        @param:JsonProperty("data") val newsVideoData: List<JsonNewsVideoData>
) : BaseData()
