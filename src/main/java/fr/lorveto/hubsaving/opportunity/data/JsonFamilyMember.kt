/*
 * Jackson model for one entry of a client's familyMembers list.
 */
package fr.lorveto.hubsaving.opportunity.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only isPostedMember is declared non-null; every text field is nullable.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonFamilyMember(
    @JsonProperty("memberId") val memberId: String?,
    @JsonProperty("civility") val civility: String?,
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("lastName") val lastName: String?,
    @JsonProperty("isPostedMember") val isPostedMember: Boolean
)
