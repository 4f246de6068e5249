/*
 * Tips screen states: loading, empty, or ready with the display model to render.
 */
package fr.lorveto.hubdiscover.tips.presentation

interface TipsScreenState {
    object TipsLoading : TipsScreenState
    object TipsEmpty : TipsScreenState
    data class Ready(val discoverHubTipsDisplayModel: DiscoverHubTipsDisplayModel) : TipsScreenState
}
