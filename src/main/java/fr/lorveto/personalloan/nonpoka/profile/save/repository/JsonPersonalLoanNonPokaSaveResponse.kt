/*
 * Models the three outcomes of the save call as a sealed hierarchy: a borrower-validity flag, an
 * error description, or no usable reply. Unknown JSON fields are ignored, and Jackson's deduction
 * mode picks a subtype from which properties are present.
 */
package fr.lorveto.personalloan.nonpoka.profile.save.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.DEDUCTION)
@Keep
sealed class JsonPersonalLoanNonPokaSaveResponse {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Success constructor(
        @JsonProperty("indBorrowerValide") val indBorrowerValide: Boolean
    ) : JsonPersonalLoanNonPokaSaveResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FailureWithMessage constructor(

        @JsonProperty("description")
        val message : String?
    ) : JsonPersonalLoanNonPokaSaveResponse()

    /**
     * Has no fields, so it is never parsed from JSON; the remote data source returns it directly.
     */
    object EmptyResponse : JsonPersonalLoanNonPokaSaveResponse()

}
