/*
 * Holds the client section of the synthesis response as Jackson decodes it. SynthesisMapper copies
 * every field into HubSavingClient and turns null civility and names into empty strings.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClient(
    @JsonProperty("civility")
    val civility: String?,
    @JsonProperty("firstName")
    val firstName: String?,
    @JsonProperty("lastName")
    val lastName: String?,
    @JsonProperty("familyMembers")
    val familyMembers: List<JsonFamilyMember>,
    @JsonProperty("externalAccountsRequestStatus")
    val externalAccountsRequestStatus: String?,
    @JsonProperty("wealthSavingsBalance")
    val wealthSavingsBalance: Double?,
    @JsonProperty("demandAccountsBalance")
    val demandAccountsBalance: Double?,
    @JsonProperty("patrimonyBalance")
    val patrimonyBalance: Double?,
    @JsonProperty("accountGroups")
    val accountGroups: List<JsonAccountGroup>,
)
