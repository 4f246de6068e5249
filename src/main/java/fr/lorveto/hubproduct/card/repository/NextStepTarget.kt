/*
 * Closed set of places a next step can lead to. Data classes carry the URL, label, package or
 * popup content that each destination needs, while objects name parameterless journeys. Being
 * sealed, it lets a when over it be exhaustive without an else.
 */
package fr.lorveto.hubproduct.card.repository

import fr.lorveto.hubproduct.nextstep.domain.PopUpEntity

sealed class NextStepTarget {
    data class WebView(val label: String, val webViewUrl: String) : NextStepTarget()
    data class Callback(val popup: PopUpEntity) : NextStepTarget()
    data class Popup(val popup: PopUpEntity) : NextStepTarget()
    data class DeepLink(val deepLinkUrl: String) : NextStepTarget()
    data class Appdetect(val appPackage: String) : NextStepTarget()
    data class ExternalBrowser(val url: String) : NextStepTarget()
    data class CampusServices(val label: String, val webViewUrl: String) : NextStepTarget()
    /**
     * Fallback for null, missing or unrecognised input.
     */
    object None : NextStepTarget()
    object Travel : NextStepTarget()
    object Cashback : NextStepTarget()
    object Carvi : NextStepTarget()
    object LivretA : NextStepTarget()
    object Meg : NextStepTarget()
    object Mobileo : NextStepTarget()
    object PretPerso : NextStepTarget()
    object Prevoyance : NextStepTarget()
    object EerMineur : NextStepTarget()
}
