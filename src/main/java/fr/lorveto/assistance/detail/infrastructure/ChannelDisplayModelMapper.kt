/*
 * Turns domain assistance links and subcategories into display models for the detail screen.
 * mapAction picks a private builder from the journey string, and each builder returns
 * ContactOption.Empty when a required field is missing. mapActions then removes every Empty, so
 * its display flag is true only when a usable option remains. Sheets call mapActions on their
 * params, so nested links are mapped recursively.
 */
package fr.lorveto.assistance.detail.infrastructure

import fr.lorveto.assistance.domain.AssistanceLink
import fr.lorveto.assistance.domain.AssistanceSubCategory

/**
 * Mapping rules from [AssistanceLink] domain shapes to [ContactOption]
 * UI-ready models. The biggest business rules are encoded here:
 *  - URLs without an `https://` or `http://` prefix are rebased against the configured base URL;
 *  - structured `action.journey` dispatch is used to map domain options to
 *    dedicated [ContactOption] variants.
 */
class ChannelDisplayModelMapper(private val baseUrl: String) {

    private fun toAbsoluteUrl(url: String): String =
        if (url.startsWith("https://") || url.startsWith("http://")) url
        else "$baseUrl$url"

    fun mapAction(action: AssistanceLink): ContactOption {
        // Matching is exact and case-sensitive. "redirect" and "external-link" both build a Link,
        // "call" and "phone" both build a Call, and any other journey yields Empty, which
        // mapActions discards.
        return when (action.journey) {
            "redirect" -> mapLink(action)
            "external-link" -> mapLink(action)
            "sms" -> mapSms(action)
            "call" -> mapCall(action)
            "phone" -> mapCall(action)
            "sheet" -> mapSheet(action)
            "webview" -> mapWebview(action)
            else -> ContactOption.Empty
        }
    }

    fun mapActions(actions: List<AssistanceLink>): AssistanceDetailActionsDisplayModel {
        // Input order is kept, and Empty entries are dropped after mapping. Three links where one
        // has a blank value give two options and shouldDisplayActions true, while an empty list
        // gives no options and false.
        val options = actions
            .map(::mapAction)
            .filterNot { it is ContactOption.Empty }
        return AssistanceDetailActionsDisplayModel(
            shouldDisplayActions = options.isNotEmpty(),
            actions = options,
        )
    }

    fun mapSubCategory(subCategory: AssistanceSubCategory): AssistanceDetailSubCategoryDisplayModel {
        val toolbar = subCategory.title
        val selfcare = subCategory.selfcare
        // The detail block is hidden when it has neither a title nor a description.
        val empty = selfcare.title.isEmpty() &&
            selfcare.subtitle.isNullOrEmpty()
        // A whitespace-only title still counts as present because title is tested with isEmpty,
        // and the subtitle is passed through unchanged, even when blank.
        return AssistanceDetailSubCategoryDisplayModel(
            toolbarTitle = toolbar,
            detailTitle = selfcare.title,
            detailDescription = selfcare.subtitle,
            shouldHideAssistanceDetail = empty,
        )
    }

    /**
     * The title is tested with isEmpty, so " " passes, while value must be non-blank. The
     * description is blank-normalised to null, but topTitle and topSubtitle are passed as given.
     */
    private fun mapCall(action: AssistanceLink): ContactOption {
        if (action.title.isEmpty()) return ContactOption.Empty
        if (action.value.isNullOrBlank()) return ContactOption.Empty
        return ContactOption.Call(
            title = action.title,
            description = action.description.nullIfBlank(),
            popInTitle = action.topTitle,
            popInSubtitle = action.topSubtitle,
            phoneNumber = action.value,
        )
    }

    private fun mapLink(action: AssistanceLink): ContactOption {
        if (action.title.isEmpty()) return ContactOption.Empty
        if (action.value.isNullOrBlank()) return ContactOption.Empty
        return ContactOption.Link(
            title = action.title,
            description = action.description.nullIfBlank(),
            popInTitle = action.topTitle,
            popInSubtitle = action.topSubtitle,
            url = toAbsoluteUrl(action.value),
        )
    }

    private fun mapSheet(action: AssistanceLink): ContactOption {
        // Nested options are mapped before the title check, so a sheet with no usable child
        // collapses to Empty. Unlike the other builders, this one blank-normalises both pop-in
        // texts to null.
        val nested = mapActions(action.params)
        if (action.title.isEmpty() || !nested.shouldDisplayActions) return ContactOption.Empty
        return ContactOption.Sheet(
            title = action.title,
            description = action.description.nullIfBlank(),
            popInTitle = action.topTitle.nullIfBlank(),
            popInSubtitle = action.topSubtitle.nullIfBlank(),
            params = nested.actions,
        )
    }

    private fun mapSms(action: AssistanceLink): ContactOption {
        if (action.title.isEmpty()) return ContactOption.Empty
        if (action.value.isNullOrBlank()) return ContactOption.Empty
        // The SMS reuses topSubtitle as the message body and value as the recipient, so it has no
        // pop-in subtitle.
        return ContactOption.Sms(
            title = action.title,
            description = action.description.nullIfBlank(),
            popInTitle = action.topTitle,
            smsBody = action.topSubtitle,
            recipient = action.value,
        )
    }

    private fun mapWebview(action: AssistanceLink): ContactOption {
        if (action.title.isEmpty()) return ContactOption.Empty
        // Same checks as a link; a WebView differs only in type, with the URL rebased the same
        // way.
        if (action.value.isNullOrBlank()) return ContactOption.Empty
        return ContactOption.WebView(
            title = action.title,
            description = action.description.nullIfBlank(),
            popInTitle = action.topTitle,
            popInSubtitle = action.topSubtitle,
            webViewUrl = toAbsoluteUrl(action.value),
        )
    }

    /**
     * Returns null for a null or blank string, the string itself otherwise.
     */
    private fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

    companion object {}
}
