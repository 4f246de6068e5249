/*
 * Receives each card section, the CTA label, the empty-card signal and tracking events from
 * CardPresenter, as ready view models or plain strings.
 */
package fr.lorveto.hubproduct.card.infrastructure

interface CardView2 {
    fun showTitle(title: String)
    fun showHeader(header: BodyHeaderViewModel)
    fun showDescription(description: String)
    fun showDetails(details: HighlightingViewModel)
    fun showSteps(data: HowToViewModel)
    fun showInfos(infos: ComplementaryDocumentsViewModel)
    fun showLink(link: NextStepActionViewModel)
    fun showFooter(footer: LegalContentViewModel)
    fun showContinue()
    fun showCtaLabel(productCTAButtonString: String)
    fun trackEvent(action: ActionUrlViewModel)
}
