/*
 * Payload of the news response, holding the list of news items found under the "data" key.
 */
package fr.lorveto.bourse.newmarket.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.bourse.newmarket.repository.NewsDeserializerOnClass
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonDeserialize(using = NewsDeserializerOnClass::class)
data class JsonNewsResponseData(
        @param:JsonProperty("data") val newsData: List<JsonNewsData>
) : BaseData()
