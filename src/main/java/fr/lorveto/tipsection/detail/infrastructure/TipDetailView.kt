/*
 * Declares the contract a tip-detail screen implements and the immutable data it is given. render
 * takes one TipDetailViewModel that bundles a required header with four nullable sections, and
 * reset is a separate entry point with no arguments.
 */
package fr.lorveto.tipsection.detail.infrastructure

import fr.lorveto.tipsection.detail.domain.TipDetailMediaType

interface TipDetailView {

    fun render(viewModel: TipDetailViewModel)
    fun reset()

    /**
     * Only the header is mandatory, so implementations must handle any of the media, step,
     * call-to-action or footer sections being null.
     */
    data class TipDetailViewModel(val headerViewModel: TipDetailHeaderViewModel,
                                  val mediaSectionViewModel: TipDetailMediaSectionViewModel?,
                                  val stepSectionViewModel: TipDetailStepSectionViewModel?,
                                  val callToActionViewModel: TipDetailCallToActionViewModel?,
                                  val footerViewModel: TipDetailFooterViewModel?)

    data class TipDetailHeaderViewModel(val headerTitle: String?,
                                        val headerSubTitle: String?,
                                        val image: String)

    data class TipDetailMediaSectionViewModel(val title: String,
                                              val media: List<TipDetailMediaViewModel>)

    /**
     * As data classes, two entries with the same type, thumbnail and id compare equal and share a
     * hash code.
     */
    data class TipDetailMediaViewModel(val tipDetailMediaType: TipDetailMediaType,
                                       val thumb: String,
                                       val id: Int)

    data class TipDetailStepSectionViewModel(val title: String,
                                             val stepViewModels: List<TipDetailStepViewModel>)

    data class TipDetailStepViewModel(val title: String,
                                      val picto: String)

    data class TipDetailCallToActionViewModel(val redirectButton: String,
                                              val redirectAndroid: String)

    data class TipDetailFooterViewModel(val content: String)
}
