/*
 * Adds the outcomes of routing an inquiry's app link to the view.
 */
package fr.valtalia.gedeo.inquiry.infrastructure

interface InquiryNavigableView : InquiryView {
    fun openAppLink(externalAppLink: String)
    fun showLinkUnavailable()
}
