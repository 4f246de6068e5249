/*
 * A tip's detail: the header is required, while media, steps, call-to-action and footer are
 * optional.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetail(
    val header: TipDetailHeader,
    val mediaSection: TipDetailMediaSection?,
    val stepSection: TipDetailStepSection?,
    val callToAction: TipDetailCallToAction?,
    val footer: TipDetailFooter?
)
