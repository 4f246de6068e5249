/*
 * Top of a nested model: channel holds a ChannelVideoData whose item list holds ItemVideoData
 * entries.
 */
package fr.lorveto.bellaren.network.model.bnp.cci

data class CCILastVideoNewsTextData(
    val channel: ChannelVideoData
)
