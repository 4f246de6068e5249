/*
 * Converts the JSON card template into domain objects, and turns relative paths into full urls by
 * prefixing the configured base url. Each public map function handles one section of the card, and
 * the repository calls them one by one. Null sections usually map to null rather than failing. Url
 * resolution follows one rule throughout: a non-blank url takes priority over a template, blank
 * strings count as missing, and entries with neither are dropped. mapNextStepAction flattens the
 * three JSON action shapes into a single NextStepAction with a string parameter map.
 */
package fr.lorveto.hubproduct.card.repository

import fr.lorveto.hubproduct.card.domain.BodyHeader
import fr.lorveto.hubproduct.card.domain.Action as CardAction
import fr.lorveto.hubproduct.card.domain.ComplementaryDocuments
import fr.lorveto.hubproduct.card.domain.Detail
import fr.lorveto.hubproduct.card.domain.Document
import fr.lorveto.hubproduct.card.domain.Highlighting
import fr.lorveto.hubproduct.card.domain.HowTo
import fr.lorveto.hubproduct.card.domain.LegalContent
import fr.lorveto.hubproduct.card.domain.NextStepAction
import fr.lorveto.hubproduct.card.domain.Step
import fr.lorveto.hubproduct.card.domain.Strength
import fr.lorveto.hubproduct.card.domain.UrlType
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction

class ProductCardTransformer(
    private val baseUrl: String
) {
    fun toImageUrl(imageEndPoint: String) = "$baseUrl$imageEndPoint"

    private fun mapStrengths(strengths: List<JsonStrength>): List<Strength> {
        return strengths.map { strength ->
            Strength(
                picto = toImageUrl(strength.picto),
                title = strength.title,
                item = strength.item
            )
        }
    }

    fun mapHighlighting(highlighting: JsonHighlighting): Highlighting {
        return Highlighting(
            title = highlighting.title,
            strengths = highlighting.strengths?.let { mapStrengths(it) },
            details = highlighting.details?.let { mapDetails(it) }
        )
    }

    private fun mapDetails(details: List<JsonDetail>): List<Detail> {
        return details.map { detail ->
            Detail(
                title = detail.title,
                text = detail.text,
                jsonUrl = toImageUrl(detail.template)
            )
        }
    }

    /**
     * Returns null when the header is absent; a header action with neither url nor template
     * becomes a null action, not a missing header.
     */
    fun mapBodyHeader(bodyHeader: JsonBodyHeader?): BodyHeader? {
        return bodyHeader?.let {
            BodyHeader(
                image = it.img?.let { img -> toImageUrl(img) },
                title = it.title,
                mainText = it.mainText,
                secondaryText = it.secondaryText,
                supText = it.supText,
                action = mapAction(it.action)
            )
        }
    }

    fun mapHowTo(howTo: JsonHowTo?): HowTo? {
        return howTo?.let { json ->
            val steps = json.steps
            // A null or empty step list gives no how-to at all, even if a title is present.
            if (steps.isNullOrEmpty()) {
                null
            } else {
                // Without a step numbered 1 the how-to is skipped.
                val step = steps.firstOrNull { step -> step.number == 1 } ?: return@let null
                // The first step numbered 1 decides which type of steps is shown. Steps (2,"a"),
                // (1,"a"), (3,"b") keep only 1 and 2, in that order. A null type keeps only
                // null-typed steps.
                val type: String? = step.type

                HowTo(
                    title = json.title,
                    subTitle = json.text,
                    steps = steps
                        .filter { step -> step.type == type }
                        .map { step ->
                            Step(number = step.number, title = step.title, text = step.text)
                        }
                        .sortedWith(StepNumberComparator())
                )
            }
        }
    }

    private class StepNumberComparator : Comparator<Step> {
        override fun compare(o1: Step, o2: Step): Int {
            // Sorts by step number ascending; equal numbers keep their filtered order because
            // sortedWith is stable.
            return compareValues(o1.number, o2.number)
        }
    }

    /**
     * The return inside the let exits mapAction itself, so an action with no usable target yields
     * null overall.
     */
    private fun mapAction(jsonAction: JsonBodyHeaderAction?): CardAction? {
        return jsonAction
            ?.let { action ->
                CardAction(
                    type = action.type,
                    picto = toImageUrl(action.picto),
                    text = action.text,
                    urlType = mapActionTarget(action.url, action.template, action.type)
                        ?: return null //Here, we suppose that if a card action is defined, the url must be in url or template
                )
            }
    }

    fun mapComplementaryDocuments(complementaryDocuments: JsonComplementaryDocuments): ComplementaryDocuments {
        return ComplementaryDocuments(
            title = complementaryDocuments.title,
            documents = complementaryDocuments.documents?.mapNotNull { document ->
                val urlType = pickUrl(document.url, document.template)
                // Documents with neither url nor template are built with an empty url and then
                // discarded by takeIf and mapNotNull. A null documents list gives an empty list.
                Document(title = document.title, pdfUrl = toAbsoluteUrl(urlType ?: "")).takeIf {
                    urlType != null
                }
            }.orEmpty()
        )
    }

    fun mapNextStepAction(nextStepAction: JsonNextStepAction): NextStepAction {
        return when (nextStepAction) {
            is JsonNextStepAction.JsonBasicAction -> {
                // When basicParam holds duplicate keys, associate keeps the last value.
                NextStepAction(
                    type = nextStepAction.type,
                    parcours = nextStepAction.parcours,
                    label = nextStepAction.label,
                    params = nextStepAction.basicParam?.associate { it.key to it.value }
                        ?: emptyMap()
                )
            }

            is JsonNextStepAction.JsonAppDetectAction -> {
                // Every app-detect param maps to the same "packageToFind" key, so with several
                // entries only the last android value remains.
                NextStepAction(
                    type = nextStepAction.type,
                    parcours = nextStepAction.parcours,
                    label = nextStepAction.label,
                    params = nextStepAction.appDetectParam?.associate {
                        "packageToFind" to it.android
                    } ?: emptyMap()
                )
            }

            is JsonNextStepAction.JsonWithoutParamAction -> NextStepAction(
                type = nextStepAction.type,
                parcours = nextStepAction.parcours,
                label = nextStepAction.label,
                params = emptyMap()
            )
        }
    }

    /**
     * Both fields are copied as is; null input gives null.
     */
    fun mapLegalContent(jsonLegalContent: JsonBodyHeaderLegalContent?): LegalContent? {
        return jsonLegalContent?.let {
            LegalContent(
                headerContent = it.headerContent,
                footerContent = it.footerContent
            )
        }
    }

    // Relative urls are resolved against the base url
    private fun toAbsoluteUrl(url: String): String {
        // Any string starting with "http" (including "https") is kept; "docs/a.pdf" becomes the
        // base url followed by "docs/a.pdf".
        return if (url.startsWith("http")) url else toImageUrl(url)
    }

    private fun mapActionTarget(url: String?, template: String?, type: String?): UrlType? {
        return when {
            // A non-blank url always wins over a template and is made absolute.
            url?.isNotBlank() == true -> {
                val absoluteUrl = toAbsoluteUrl(url)
                UrlType.TypeUrl(absoluteUrl)
            }

            template?.isNotBlank() == true -> {
                // For "videoButton" the template is passed through untouched; any other type gets
                // the base url prefixed, whatever the template already contains.
                val url = if (type == "videoButton") {
                    template
                } else {
                    toImageUrl(template)
                }
                UrlType.TypeTemplate(url)
            }

            else -> null
        }
    }

    private fun pickUrl(url: String?, template: String?): String? {
        return when {
            // Unlike action targets, document urls are not made absolute here; the caller resolves
            // them against the base url.
            url?.isNotBlank() == true -> url
            // Used only when url is null or blank, and a blank template counts as missing too.
            template?.isNotBlank() == true -> template
            else -> null
        }
    }
}
