/*
 * Converts the JSON callback parameters into domain objects. toParameters builds a Parametres by
 * passing each of its JSON parts to the matching method here. The three list mappers copy tag and
 * id into the domain type, entry by entry, in order.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.Campaign
import fr.lorveto.hubproduct.callback.domain.CampaignId
import fr.lorveto.hubproduct.callback.domain.OptionalContent
import fr.lorveto.hubproduct.callback.domain.Parametres
import fr.lorveto.hubproduct.callback.domain.Skills

class CallbackParametersMapper {

    fun toCampaigns(campaigns: List<JsonCampaign>) = campaigns.map { Campaign(tag = it.tag, id = it.id) }

    fun toCampaignIds(campaignsID: List<JsonCampaignID>) = campaignsID.map { CampaignId(tag = it.tag, id = it.id) }

    /**
     * The JSON id is stored as the skill's id.
     */
    fun toSkills(skills: List<JsonSkills>) = skills.map { Skills(tag = it.tag, id = it.id) }

    /**
     * The JSON field telematiqueId lands in the domain field idTelematique; civilite is copied as
     * is.
     */
    fun toOptionalContent(optionalContent: JsonOptionalContent) = OptionalContent(civilite = optionalContent.civilite, idTelematique = optionalContent.telematiqueId)

    /**
     * Each list is mapped independently, so an empty JSON list gives an empty domain list.
     */
    fun toParameters(parametres: JsonParametres) = Parametres(
            campaign = toCampaigns(parametres.campaign),
            skills = toSkills(parametres.skills),
            campaignId = toCampaignIds(parametres.campaignId),
            optionalContent = toOptionalContent(parametres.optionalContent)
    )

}
