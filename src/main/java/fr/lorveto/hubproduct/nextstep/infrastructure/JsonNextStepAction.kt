/*
 * Models a next-step action read from JSON as a sealed family of three shapes that share type,
 * label and parcours. One shape carries a key/value param list, one carries per-platform
 * app-detect params, and one has no params. Jackson routes reads of the base type through
 * NextStepActionDeserializer, which picks the subclass from the node's text and calls its
 * constructor directly.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.LABEL
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.PARAM
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.PARCOURS
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.TYPE

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = NextStepActionDeserializer::class)
@Keep
sealed class JsonNextStepAction {

    abstract val type: String

    abstract val label: String

    abstract val parcours: String

    /**
     * Although basicParam is nullable, the deserializer always passes a list here, possibly empty,
     * built from the param array.
     */
    @Keep
    data class JsonBasicAction(@param: JsonProperty(TYPE) override val type: String,
                               @param: JsonProperty(LABEL) override val label: String,
                               @param: JsonProperty(PARCOURS) override val parcours: String,
                               @param: JsonProperty(PARAM) val basicParam: List<JsonBasicParam>?) : JsonNextStepAction()


    /**
     * Chosen when the param text mentions the app-detect mode name and not the basic one, since
     * basic is tested first.
     */
    @Keep
    data class JsonAppDetectAction(@param: JsonProperty(TYPE) override val type: String,
                                   @param: JsonProperty(LABEL) override val label: String,
                                   @param: JsonProperty(PARCOURS) override val parcours: String,
                                   @param: JsonProperty(PARAM) val appDetectParam: List<JsonAppDetectParam>?) : JsonNextStepAction()


    /**
     * Built when "param" appears nowhere in the node's text, or when param mentions neither mode
     * name.
     */
    @Keep
    data class JsonWithoutParamAction(@param: JsonProperty(TYPE) override val type: String,
                                      @param: JsonProperty(LABEL) override val label: String,
                                      @param: JsonProperty(PARCOURS) override val parcours: String) : JsonNextStepAction()

}
