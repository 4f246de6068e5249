/*
 * Body of a confirmation call, carrying the campaign and optional content requests, the caller's
 * names and phone, the chosen timeslot UUID and a skills list.
 */
package fr.lorveto.hubproduct.callback.domain

data class CallbackProductConfirmationRequest(
        val campaign: CampaignRequest,
        val optionalContent: OptionalContentRequest,
        val lastName: String,
        val firstName: String,
        val timeslotUUID: String,
        val phoneNumber: String,
        val skills: List<String>
)
