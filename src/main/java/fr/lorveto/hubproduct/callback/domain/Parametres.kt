/*
 * Groups lists of Campaign, Skills and CampaignId with one OptionalContent, which cannot be null.
 */
package fr.lorveto.hubproduct.callback.domain

data class Parametres (val campaign: List<Campaign>, val skills: List<Skills>, val campaignId: List<CampaignId>, val optionalContent: OptionalContent)
