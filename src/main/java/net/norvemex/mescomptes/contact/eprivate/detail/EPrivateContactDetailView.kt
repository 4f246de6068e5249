/*
 * Is the contract the presenter drives. Each call covers one outcome: either the contact with its
 * analytics, a notification confirmation, or one of three error displays.
 */
package net.norvemex.mescomptes.contact.eprivate.detail

import fr.lorveto.shared.error.ErrorDisplayModel

interface EPrivateContactDetailView {

    fun showContact(
        viewModel: EPrivateContactDetailViewModel,
        contactInfo: EPrivateContactDetailAnalytics
    )

    /**
     * The expert argument is a screen track name, not display text.
     */
    fun showExpertError(title : String, subTitle: String, expert: String)

    fun showNotificationSent(trackScreenConfirmFirstMeeting: String)

    fun showGeneralError()

    fun showError(error: ErrorDisplayModel)
}
