/*
 * Selfcare content of a subcategory, made of a title, links and an optional featured block.
 * Channel name lists decide which contact channels are disabled, visible when open or when closed,
 * always open, and in what order they appear.
 */
package fr.lorveto.assistance.domain

data class AssistanceSelfcare(
    val title: String,
    val subtitle: String?,
    val links: List<AssistanceLink>,
    val disabledCanals: List<String>,
    val channelsVisibleWhenOpened: List<String>,
    val channelsVisibleWhenClosed: List<String>,
    val channelsAlwaysOpened: List<String>,
    val channelsOrder: List<String>,
    val featured: AssistanceFeatured?,
    val shouldUsePhoneAsActionTrigger: Boolean,
    val universalLink: String?,
    val customContactTitle: String?,
    val customContactText: String?,
    val customEmailTextHO: String?,
    val customEmailTextHNO: String?,
    val customCallTextHO: String?,
    val customCallTextHNO: String?
)
