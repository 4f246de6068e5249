/*
 * Configuration for one code: the display label and which detail screen flags apply.
 */
package fr.lorveto.aurore.contractlist.domain.vcdconfig

data class AuroreContractConfig(
        val rpsCode: String,
        val label: String,
        val shouldShowContractDetail: Boolean,
        val shouldShowWebView: Boolean)
