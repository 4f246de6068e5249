/*
 * Same nullable tag and id shape as Campaign, but a distinct, non-interchangeable type.
 */
package fr.lorveto.hubproduct.callback.domain

data class CampaignId(val tag: String?,
                      val id: String?)
