/*
 * Carries one family member from the client's familyMembers list, and SynthesisMapper copies each
 * field one-to-one into HubSavingFamilyMember.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isPostedMember is the only non-nullable field here, while the other fields reach the domain
 * unchanged, nulls included.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonFamilyMember(
    @JsonProperty("memberId")
    val memberId: String?,
    @JsonProperty("civility")
    val civility: String?,
    @JsonProperty("firstName")
    val firstName: String?,
    @JsonProperty("lastName")
    val lastName: String?,
    @JsonProperty("isPostedMember")
    val isPostedMember: Boolean,
)
