/*
 * Turns a top-level JSON array into JsonPersonalLoanRepresentativeSampleResponse by converting
 * each element to a JsonPersonalLoanRepresentativeSample.
 */
package fr.lorveto.personalloan.representativesample.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode

@Keep
class PersonalLoanRepresentativeSampleDeserializer :
    JsonDeserializer<JsonPersonalLoanRepresentativeSampleResponse>() {
    override fun deserialize(
        p: JsonParser,
        deserializationContext: DeserializationContext?,
    ): JsonPersonalLoanRepresentativeSampleResponse {
        // The tree read here is cast to ArrayNode, so a root that is not an array fails at this
        // line. An empty array yields an empty list.
        val node: ArrayNode = p.codec.readTree(p)
        val representativeSamples = node.map {
            // A fresh ObjectMapper converts each element, so settings on the parser's own codec do
            // not apply. Unknown keys are dropped by the target class's annotation.
            ObjectMapper().convertValue(it, JsonPersonalLoanRepresentativeSample::class.java)
        }
        return JsonPersonalLoanRepresentativeSampleResponse(representativeSamples)
    }
}
