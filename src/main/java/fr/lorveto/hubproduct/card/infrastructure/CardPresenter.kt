/*
 * Turns a loaded card entity into view models and pushes them to a CardView2, one view call per
 * section present. render drives the flow: the title is always shown, and each optional section is
 * mapped by its own map function only when it is non-null. The header also triggers a tracking
 * event for its action. The map functions are pure conversions, and some of them turn blank text
 * into null. The view is the only state held, and the CTA label and the empty-card path arrive
 * through separate calls from outside.
 */
package fr.lorveto.hubproduct.card.infrastructure

import fr.lorveto.hubproduct.card.domain.BodyHeader
import fr.lorveto.hubproduct.card.domain.Action as CardAction
import fr.lorveto.hubproduct.card.domain.CardEntity
import fr.lorveto.hubproduct.card.domain.ComplementaryDocuments
import fr.lorveto.hubproduct.card.domain.Highlighting
import fr.lorveto.hubproduct.card.domain.HowTo
import fr.lorveto.hubproduct.card.domain.LegalContent
import fr.lorveto.hubproduct.card.domain.NextStepAction
import fr.lorveto.hubproduct.card.domain.UrlType

class CardPresenter(val view: CardView2) {

    /**
     * Sections reach the view in a fixed order: title, header, description, details, steps, infos,
     * link, footer. An absent section produces no call at all, so the view must keep its own
     * default for it.
     */
    fun render(response: CardEntity) {
        view.showTitle(title = response.title)

        response.bodyHeader?.let { bodyHeader ->
            view.showHeader(mapHeader(bodyHeader))
            // Tracking runs right after the header is shown and uses the header's own action, not
            // the card-level action shown later as the link.
            trackEvent(action = bodyHeader.action)
        }

        response.promoUrlImage?.let { promoUrlImage ->
            view.showDescription(description = promoUrlImage)
        }

        response.highlighting?.let { highlighting ->
            view.showDetails(mapDetails(highlighting))
        }

        response.howTo?.let { howTo ->
            view.showSteps(mapSteps(howTo))
        }

        response.complementaryDocuments?.let { complementaryDocuments ->
            view.showInfos(mapInfos(complementaryDocuments))
        }

        response.action?.let { action ->
            view.showLink(link = mapLink(action))
        }

        response.legalContent?.let { legalContent ->
            view.showFooter(footer = mapFooter(legalContent))
        }
    }

    /**
     * Called separately after render, so the CTA label is set only once the link section has
     * already been shown.
     */
    fun showCtaLabel(productCTAButtonString: String) {
        view.showCtaLabel(productCTAButtonString)
    }

    fun onNoCard() {
        view.showContinue()
    }

    /**
     * A null action sends nothing. Otherwise the URL comes from whichever UrlType case is present:
     * the dynamic URL for a template, or the plain URL. It is sent together with the type, picto
     * and text.
     */
    fun trackEvent(action: CardAction?) {
        action?.let { cardAction ->
            val url = when (val urlType = cardAction.urlType) {
                is UrlType.TypeTemplate -> urlType.dynamicUrl
                is UrlType.TypeUrl -> urlType.url
            }
            view.trackEvent(
                ActionUrlViewModel(
                    type = ButtonType.fromValue(cardAction.type),
                    picto = cardAction.picto,
                    text = cardAction.text,
                    url = url
                )
            )
        }
    }

    /**
     * Each text field that is null, empty or whitespace-only becomes null, so the view can test
     * for presence with a single null check. For example, a title of two spaces is dropped while a
     * supText of "x" is kept.
     */
    fun mapHeader(response: BodyHeader): BodyHeaderViewModel {
        return BodyHeaderViewModel(
            image = response.image.takeIf { it.isNullOrBlank().not() },
            title = response.title.takeIf { it.isNullOrBlank().not() },
            mainText = response.mainText.takeIf { it.isNullOrBlank().not() },
            secondaryText = response.secondaryText.takeIf { it.isNullOrBlank().not() },
            supText = response.supText.takeIf { it.isNullOrBlank().not() },
        )
    }

    fun mapInfos(response: ComplementaryDocuments): ComplementaryDocumentsViewModel {
        return ComplementaryDocumentsViewModel(
            title = response.title,
            documents = response.documents.map { documents ->
                DocumentViewModel(
                    title = documents.title,
                    pdfUrl = documents.pdfUrl
                )
            }
        )
    }

    /**
     * Unlike mapInfos and mapSteps, both lists here may be null and stay null rather than becoming
     * empty, so the view must tell an absent list from an empty one.
     */
    fun mapDetails(response: Highlighting): HighlightingViewModel {
        return HighlightingViewModel(
            title = response.title,
            strengths = response.strengths?.map { strength ->
                StrengthViewModel(
                    picto = strength.picto,
                    title = strength.title,
                    item = strength.item
                )
            },
            details = response.details?.map { details ->
                DetailViewModel(
                    title = details.title,
                    text = details.text,
                    jsonUrl = details.jsonUrl
                )
            },
        )
    }

    fun mapSteps(response: HowTo): HowToViewModel {
        return HowToViewModel(
            title = response.title,
            subTitle = response.subTitle,
            steps = response.steps.map { step ->
                StepViewModel(
                    number = step.number,
                    title = step.title,
                    text = step.text
                )
            }
        )
    }

    /**
     * Applies the same blank-to-null rule as mapHeader to both legal texts.
     */
    fun mapFooter(response: LegalContent): LegalContentViewModel {
        return LegalContentViewModel(
            headerContent = response.headerContent.takeIf { it.isNullOrBlank().not() },
            footerContent = response.footerContent.takeIf { it.isNullOrBlank().not() },
        )
    }

    /**
     * Only renames fields: the label and params pass through unchanged.
     */
    fun mapLink(response: NextStepAction): NextStepActionViewModel {
        return NextStepActionViewModel(
            actionLabel = response.label,
            actionParams = response.params
        )
    }
}
