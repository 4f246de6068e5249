/*
 * Wraps the list of samples, which Jackson builds through
 * PersonalLoanRepresentativeSampleDeserializer from a top-level JSON array rather than from an
 * object.
 */
package fr.lorveto.personalloan.representativesample.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = PersonalLoanRepresentativeSampleDeserializer::class)
data class JsonPersonalLoanRepresentativeSampleResponse(
    val representativeSamples: List<JsonPersonalLoanRepresentativeSample>,
)
