/*
 * Turns JSON next-step actions into NextStepTarget values, falling back to NextStepTarget.None
 * when data is missing or unrecognised. map dispatches on the action's sealed subtype.
 * Parameterless actions are chosen by their parcours string alone. Basic actions are chosen by
 * parcours and then read from their key/value params. App-detect actions use their first param.
 * baseUrl prefixes image paths and relative URLs, while the EndpointResolver is used only to build
 * the alias web-view address.
 */
package fr.lorveto.hubproduct.card.repository

import fr.lorveto.hubproduct.nextstep.domain.PopUpEntity
import fr.lorveto.hubproduct.nextstep.eermineur.JsonAliasAction
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonBasicParam
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction.JsonAppDetectAction
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction.JsonBasicAction
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction.JsonWithoutParamAction
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NextStepMapper(private val baseUrl: String, private val endPointStore: EndpointResolver) {

    /**
     * Returns the value of the first param with a matching key, so duplicate keys resolve to the
     * first; if no key matches, it throws NoSuchElementException, which the popup mappers catch.
     */
    private fun List<JsonBasicParam>.getStringParam(key: String) =
        this.first { it.key == key }.value

    /**
     * Kotlin's toBoolean gives true only for "true" in any letter case; every other value gives
     * false.
     */
    private fun List<JsonBasicParam>.getBooleanParam(key: String) =
        this.first { it.key == key }.value.toBoolean()

    /**
     * A null list, or any one of the five keys missing, gives None, so a popup is never built
     * half-filled; telNumberImg is always prefixed with baseUrl.
     */
    fun mapPopPhone(param: List<JsonBasicParam>?) = if (param == null) NextStepTarget.None
    else try {
        NextStepTarget.Popup(
            PopUpEntity(
                popTitle = param.getStringParam("popTitle"),
                telNumber = param.getStringParam("telNumber"),
                telNumberImg = baseUrl + param.getStringParam("telNumberImg"),
                hours = param.getStringParam("hours"),
                popContent = param.getStringParam("popContent")
            )
        )
    } catch (e: NoSuchElementException) {
        NextStepTarget.None
    }

    /**
     * Works like mapPopPhone but also needs displayCallback and name; a missing displayCallback
     * key gives None, while a present value other than "true" gives false.
     */
    fun mapCallback(param: List<JsonBasicParam>?) = if (param == null) NextStepTarget.None
    else try {
        NextStepTarget.Callback(
            PopUpEntity(
                popTitle = param.getStringParam("popTitle"),
                telNumber = param.getStringParam("telNumber"),
                telNumberImg = baseUrl + param.getStringParam("telNumberImg"),
                hours = param.getStringParam("hours"),
                popContent = param.getStringParam("popContent"),
                displayCallback = param.getBooleanParam("displayCallback"),
                name = param.getStringParam("name")
            )
        )
    } catch (e: NoSuchElementException) {
        NextStepTarget.None
    }

    /**
     * Only the first androidLink param is used; a null list or no such key gives None.
     */
    private fun mapDeepLink(action: JsonBasicAction) = action.basicParam?.firstOrNull {
        it.key == "androidLink"
    }?.let { param ->
        NextStepTarget.DeepLink(deepLinkUrl = param.value)
    } ?: NextStepTarget.None

    /**
     * Takes the android field of the first app-detect param without checking any key; a null or
     * empty list gives None.
     */
    private fun mapAppDetect(action: JsonAppDetectAction) =
        action.appDetectParam?.firstOrNull()?.let { param ->
            NextStepTarget.Appdetect(appPackage = param.android)
        } ?: NextStepTarget.None

    /**
     * The URL is passed through as-is, with no baseUrl prefix.
     */
    private fun mapExternalBrowser(action: JsonBasicAction) = action.basicParam?.firstOrNull {
        it.key == "URL"
    }?.let { param ->
        NextStepTarget.ExternalBrowser(url = param.value)
    } ?: NextStepTarget.None

    /**
     * Shares mapWebView's URL handling but yields CampusServices carrying the action's label.
     */
    private fun mapCampusServices(action: JsonBasicAction) = action.basicParam?.firstOrNull {
        it.key == "URL"
    }?.let { param ->
        val label = action.label
        val url = param.value
        // Relative URLs are resolved against the base URL
        val webViewUrl = if (!url.startsWith("https")) {
            baseUrl + url
        } else {
            url
        }
        NextStepTarget.CampusServices(label, webViewUrl)
    } ?: NextStepTarget.None

    private fun mapWebView(action: JsonBasicAction) = action.basicParam?.firstOrNull {
        it.key == "URL"
    }?.let { param ->
        val label = action.label
        val url = param.value
        // Relative URLs are resolved against the base URL
        val webViewUrl = if (!url.startsWith("https")) {
            baseUrl + url
        } else {
            url
        }
        NextStepTarget.WebView(label, webViewUrl)
    } ?: NextStepTarget.None

    /**
     * Matching is exact and case-sensitive, so "travel" or "Cashback" falls through to None; the
     * mixed casing of these keys must match the JSON as sent.
     */
    fun mapWithoutParamAction(action: JsonWithoutParamAction): NextStepTarget =
        when (action.parcours) {
            "TRAVEL" -> NextStepTarget.Travel
            "cashback" -> NextStepTarget.Cashback
            "CARVI" -> NextStepTarget.Carvi
            "livreta" -> NextStepTarget.LivretA
            "MEG" -> NextStepTarget.Meg
            "mobileo" -> NextStepTarget.Mobileo
            "pretperso" -> NextStepTarget.PretPerso
            "PREVOYANCE" -> NextStepTarget.Prevoyance
            "webview_EER-MINEUR"-> NextStepTarget.EerMineur
            else -> NextStepTarget.None
        }

    /**
     * "browser" and "external-link" both map to the same external-browser target; callback and
     * popPhone receive only the param list, so a null list there also yields None.
     */
    fun mapBasicAction(action: JsonBasicAction): NextStepTarget =
        when (action.parcours) {
            "campusServices" -> mapCampusServices(action)
            "callback" -> mapCallback(action.basicParam)
            "popPhone" -> mapPopPhone(action.basicParam)
            "browser", "external-link" -> mapExternalBrowser(action)
            "deeplink" -> mapDeepLink(action)
            "webview" -> mapWebView(action)
            else -> NextStepTarget.None
        }

    /**
     * There is no else branch, so this relies on JsonNextStepAction being sealed with exactly
     * these three subtypes; adding a subtype makes this fail to compile until a branch is added.
     */
    fun map(jsonAction: JsonNextStepAction): NextStepTarget = when(jsonAction) {
        is JsonWithoutParamAction -> mapWithoutParamAction(jsonAction)
        is JsonBasicAction -> mapBasicAction(jsonAction)
        is JsonAppDetectAction -> mapAppDetect(jsonAction)
    }
    /**
     * Builds the EER-mineur endpoint with no extra argument, then replaces every "{alias}" in its
     * string form with the action's alias; the label is fixed.
     */
    fun mapAliasAction(action: JsonAliasAction): NextStepTarget =
        NextStepTarget.WebView(
            "OFFRES MINEURS",
            endPointStore.buildEndpointUri(
                ServiceEndpoint.URL_EERMINEUR_WEBVIEW,
                null
            ).toString().replace(
                "{alias}",
              action.alias
            )
        )
}
