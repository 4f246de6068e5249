/*
 * Turns a domain TipDetail into the view models that TipDetailView renders. Each domain part has
 * its own private converter. toTipDetail is the only entry point and delegates to
 * toTipDetailModel. That method always maps the header, and maps the media, steps, call to action
 * and footer only when they are present. Lists are converted element by element and keep their
 * order.
 */
package fr.lorveto.tipsection.detail.infrastructure

import fr.lorveto.tipsection.detail.domain.TipDetail
import fr.lorveto.tipsection.detail.domain.TipDetailCallToAction
import fr.lorveto.tipsection.detail.domain.TipDetailFooter
import fr.lorveto.tipsection.detail.domain.TipDetailHeader
import fr.lorveto.tipsection.detail.domain.TipDetailMedia
import fr.lorveto.tipsection.detail.domain.TipDetailMediaSection
import fr.lorveto.tipsection.detail.domain.TipDetailStep
import fr.lorveto.tipsection.detail.domain.TipDetailStepSection

internal object TipDetailMapper {
    /**
     * Passes the button label and the Android redirect target through unchanged.
     */
    private fun toRedirect(tipDetailCallToAction: TipDetailCallToAction)
            = TipDetailView.TipDetailCallToActionViewModel(
            tipDetailCallToAction.redirectButton,
            tipDetailCallToAction.redirectAndroid)

    private fun toMore(tipDetailFooter: TipDetailFooter)
            = TipDetailView.TipDetailFooterViewModel(tipDetailFooter.content)

    private fun toHeader(tipDetailHeader: TipDetailHeader)
            = TipDetailView.TipDetailHeaderViewModel(tipDetailHeader.title, tipDetailHeader.subTitle, tipDetailHeader.image)

    private fun toCarousel(tipDetailMediaSection: TipDetailMediaSection)
            = TipDetailView.TipDetailMediaSectionViewModel(tipDetailMediaSection.title, tipDetailMediaSection.media.map { toCarouselItem(it) })

    /**
     * Only the type, the thumbnail and mediaId reach the media view model.
     */
    private fun toCarouselItem(tipDetailMedia: TipDetailMedia)
            = TipDetailView.TipDetailMediaViewModel(tipDetailMedia.tipDetailMediaType, tipDetailMedia.thumb, tipDetailMedia.mediaId)

    private fun toStep(tipDetailStep: TipDetailStep)
            = TipDetailView.TipDetailStepViewModel(tipDetailStep.title, tipDetailStep.picto)

    private fun toSteps(tipDetailStepSection: TipDetailStepSection)
            = TipDetailView.TipDetailStepSectionViewModel(tipDetailStepSection.title, tipDetailStepSection.steps.map { toStep(it) })

    /**
     * Each optional section goes through ?.let, so a missing domain section becomes null in the
     * view model rather than an empty section.
     */
    private fun toTipDetailModel(tipDetail: TipDetail)
            = TipDetailView.TipDetailViewModel(toHeader(tipDetail.header), tipDetail.mediaSection?.let { toCarousel(it) }, tipDetail.stepSection?.let { toSteps(it) }, tipDetail.callToAction?.let { toRedirect(it) }, tipDetail.footer?.let { toMore(it) })

    internal fun toTipDetail(tipDetail: TipDetail): TipDetailView.TipDetailViewModel
            = toTipDetailModel(tipDetail)
}
