/*
 * Jackson model of one approval entry in which unknown JSON properties are ignored and @Keep holds
 * the class through code shrinking. Both dates go through JsonShortDateReverseDeserializer and may
 * be null, while the other fields are declared non-null.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DonneeEtAutorisationJson(
    val id: String,
    val tppId: String,
    val tppName: String,
    val scope: String,
    @JsonDeserialize(using = JsonShortDateReverseDeserializer::class)
    val approvalDate: Date?,
    @JsonDeserialize(using = JsonShortDateReverseDeserializer::class)
    val approvalExpiration: Date?
)
