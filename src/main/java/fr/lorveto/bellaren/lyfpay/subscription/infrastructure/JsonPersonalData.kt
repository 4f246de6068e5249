/*
 * Jackson binding for a personal-data JSON object. Each field is read from the JSON property of
 * the same name, and unknown properties are skipped. birthDate is parsed by a custom short-date
 * deserializer rather than Jackson's default Date handling.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer
import java.util.Date

/**
 * Keep stops code shrinking from removing or renaming the class, which Jackson reaches by
 * reflection.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPersonalData(@JsonProperty("lastName") val lastName: String,
                                     @JsonProperty("firstName") val firstName: String,
                                     @JsonProperty("gender") val gender: String,
                                     @JsonProperty("birthDate")
                                     @JsonDeserialize(using=JsonShortDateReverseDeserializer::class)
                                     val birthDate: Date,
                                     @JsonProperty("address") val address : JsonAddressData,
                                     @JsonProperty("telNumber") val telNumber:String,
                                     @JsonProperty("emailList") val emailList:MutableList<String>)
