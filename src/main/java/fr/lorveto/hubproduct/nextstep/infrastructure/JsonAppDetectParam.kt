/*
 * Holds one entry of an app-detect action's param list, with one string per platform. Its JSON
 * field names come from the deserializer's constants, and unknown JSON fields are ignored.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.ANDROID
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.APPSTORE
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.IOS
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.PLAYSTORE

/**
 * NextStepActionDeserializer builds this by calling the constructor positionally as ios, android,
 * appstore, playstore. Reordering the parameters would silently swap values there.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAppDetectParam(@param: JsonProperty(IOS) val ios: String,
                              @param: JsonProperty(ANDROID) val android: String,
                              @param: JsonProperty(APPSTORE) val appstore: String,
                              @param: JsonProperty(PLAYSTORE) val playstore: String)
