/*
 * Turns contact lookups and notification results into calls on the view. A successful lookup
 * becomes a display model and an analytics record, both built from the same contact and passed
 * together to view.showContact. Failed lookups pick error strings by expert type, while failed
 * notifications go through errorPresenter. The icon, color and label helpers each switch on the
 * contact type, and any type they don't list gets the private banker resources. Beyond the
 * injected collaborators the presenter keeps no state, so its methods can be called in any order.
 */
package net.norvemex.mescomptes.contact.eprivate.detail

import android.content.Context
import android.content.res.Resources

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.eprivate.Contact
import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.entity.contact.eprivate.ContactType.ASSISTANT
import fr.lorveto.core.entity.contact.eprivate.ContactType.CREDIT_EXPERT
import fr.lorveto.core.entity.contact.eprivate.ContactType.FINANCIAL_EXPERT
import fr.lorveto.core.entity.contact.eprivate.ContactType.PATRIMONIAL_EXPERT
import fr.lorveto.core.entity.contact.eprivate.ContactType.PRIVATE_BANKER_EXPERT
import fr.lorveto.core.entity.contact.eprivate.ContactType.PRIVILEGE_CONNECT_EXPERT
import fr.lorveto.core.interactors.contact.eprivate.ContactResult
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactPresenter
import fr.lorveto.core.interactors.contact.eprivate.EPrivateEvent
import fr.lorveto.shared.android.util.ResourceLoader
import fr.lorveto.shared.android.util.ResponseConverter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag.BPF_E_PRIVATE_PHOTO
import fr.lorveto.shared.featureflipper.FeatureFlipper

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.eprivate.EPrivateContactAnalyticsMapper

class EPrivateContactDetailPresenter(
    val view: EPrivateContactDetailView,
    val context: Context,
    val featureFlipper: FeatureFlipper,
    val converter: ResponseConverter,
    val resources: Resources,
    val resourceCompatLoader: ResourceLoader,
    val errorPresenter: ErrorProvider,
) : EPrivateContactPresenter {

    /**
     * On success the contact feeds both buildViewModel and the analytics mapper, so the screen and
     * its tracking always describe the same contact.
     */
    override fun showResult(ePrivateContactDetailResponse: ContactResult) = when (ePrivateContactDetailResponse) {
        is ContactResult.Success -> view.showContact(buildViewModel(ePrivateContactDetailResponse.ePrivateContact), getContactInfo(ePrivateContactDetailResponse.ePrivateContact))
        is ContactResult.Failure -> showError(ePrivateContactDetailResponse)
    }.exhaustive

    /**
     * On success only the first-meeting confirmation track name from the analytics is passed on;
     * the contact itself is not shown again.
     */
    override fun showNotification(ePrivateNotifyContactDetailResponse: EPrivateEvent) = when (ePrivateNotifyContactDetailResponse) {
        is EPrivateEvent.Success -> view.showNotificationSent(getContactInfo(ePrivateNotifyContactDetailResponse.ePrivateContact).trackScreenConfirmFirstMeeting)
        is EPrivateEvent.Failure -> view.showError(errorPresenter.toError(ePrivateNotifyContactDetailResponse.exception))
        is EPrivateEvent.Empty -> view.showGeneralError()
    }.exhaustive

    /**
     * Civility "Dr" and full name "A B" give "Dr A B". A blank civility returns fullName
     * unchanged, which may be null. A blank fullName returns civility alone. If both are blank the
     * first branch returns fullName.
     */
    private fun buildDisplayName(contact: Contact.Other) =
        when {
            contact.civility.isNullOrBlank() -> contact.fullName
            contact.fullName.isNullOrBlank() -> contact.civility
            else -> "${contact.civility} ${contact.fullName}"
        }

    /**
     * A failed decode yields null rather than an error, which lets getContactDrawable fall back to
     * the type icon.
     */
    private fun loadPhotoDrawable(photo: String) = when (val result = converter.loadDrawable(photo)) {
        is ResponseConverter.DrawableResult.Success -> result.drawable
        is ResponseConverter.DrawableResult.DrawableFailure -> null
    }

    /**
     * Only ASSISTANT gets the assistant strings; every other type gets the generic expert strings.
     * The third argument is the screen track name that the analytics mapper gives for the type.
     */
    private fun showError(error: ContactResult.Failure) {
        when (error.expertType) {
            ASSISTANT -> {
                val title = resources.getString(R.string.contact_eprivate_detail_assistant_error_title)
                val subTitle = resources.getString(R.string.contact_eprivate_detail_assistant_error)
                view.showExpertError(title, subTitle, getExpertTypeName(error.expertType))
            }
            else -> {
                val title = resources.getString(R.string.contact_eprivate_detail_expert_error_title)
                val subTitle = resources.getString(R.string.contact_eprivate_detail_expert_error)
                view.showExpertError(title, subTitle, getExpertTypeName(error.expertType))
            }
        }
    }

    /**
     * PRIVATE_BANKER_EXPERT and any type not listed here share the private banker icon.
     */
    private fun getExpertIcon(contact: Contact) = when (contact.type) {
        ASSISTANT -> resourceCompatLoader.getDrawable(context.resources, R.drawable.ic_eprivate_assistant)
        FINANCIAL_EXPERT -> resourceCompatLoader.getDrawable(context.resources, R.drawable.ic_eprivate_financial)
        PATRIMONIAL_EXPERT -> resourceCompatLoader.getDrawable(context.resources, R.drawable.ic_eprivate_patrimonial)
        CREDIT_EXPERT -> resourceCompatLoader.getDrawable(context.resources, R.drawable.ic_eprivate_credit)
        PRIVATE_BANKER_EXPERT -> resourceCompatLoader.getDrawable(context.resources, R.drawable.ic_private_banker)
        PRIVILEGE_CONNECT_EXPERT -> resourceCompatLoader.getDrawable(context.resources, R.drawable.ic_eprivate_privilege_connect)
        else -> resourceCompatLoader.getDrawable(context.resources, R.drawable.ic_private_banker)
    }

    /**
     * A photo is used only when the flag is on, the contact has a picture, and that picture
     * decodes. In every other case the type icon is used.
     */
    private fun getContactDrawable(contact: Contact.Other) =
        if (featureFlipper.isEnabled(BPF_E_PRIVATE_PHOTO)) {
            when (val photo = contact.picture) {
                null -> getExpertIcon(contact)
                else -> when (val drawable = loadPhotoDrawable(photo)) {
                    null -> getExpertIcon(contact)
                    else -> drawable
                }
            }
        } else {
            getExpertIcon(contact)
        }

    /**
     * As with the icon, any type not listed falls back to the private banker color.
     */
    private fun getThemeColor(contact: Contact) = when (contact.type) {
        ASSISTANT -> resourceCompatLoader.getColor(context, R.color.eprivate_assistant)
        FINANCIAL_EXPERT -> resourceCompatLoader.getColor(context, R.color.eprivate_financial)
        PATRIMONIAL_EXPERT -> resourceCompatLoader.getColor(context, R.color.eprivate_patrimonial)
        CREDIT_EXPERT -> resourceCompatLoader.getColor(context, R.color.eprivate_credit)
        PRIVATE_BANKER_EXPERT -> resourceCompatLoader.getColor(context, R.color.eprivate_private_banker)
        PRIVILEGE_CONNECT_EXPERT -> resourceCompatLoader.getColor(context, R.color.eprivate_privilege_connect)
        else -> resourceCompatLoader.getColor(context, R.color.eprivate_private_banker)
    }

    /**
     * Unlisted types get the private banker label in the toolbar.
     */
    private fun getExpertLabel(contact: Contact): String = when (contact.type) {
        ASSISTANT -> resources.getString(R.string.contact_eprivate_assistant)
        FINANCIAL_EXPERT -> resources.getString(R.string.contact_eprivate_financial)
        PATRIMONIAL_EXPERT -> resources.getString(R.string.contact_eprivate_patrimonial)
        CREDIT_EXPERT -> resources.getString(R.string.contact_eprivate_credit)
        PRIVATE_BANKER_EXPERT -> resources.getString(R.string.contact_eprivate_private_banker)
        PRIVILEGE_CONNECT_EXPERT -> resources.getString(R.string.contact_eprivate_privilege_connect)
        else -> resources.getString(R.string.contact_eprivate_private_banker)
    }

    /**
     * Every non-assistant contact of this kind gets the make-appointment action.
     */
    private fun shouldDisplayMakeAppointment(contact: Contact.Other) = contact.type != ASSISTANT

    /**
     * The contact's own first-meeting flag counts only for financial, patrimonial and credit
     * experts; for every other type it is forced to false.
     */
    private fun isFirstMeetingOnly(contact: Contact.Other) = when (contact.type) {
        FINANCIAL_EXPERT, PATRIMONIAL_EXPERT, CREDIT_EXPERT -> contact.isFirstMeeting
        else -> false
    }

    private fun getContactInfo(contact: Contact) = EPrivateContactAnalyticsMapper.getDetailAnalytics(contact)

    private fun getExpertTypeName(type: ContactType) = EPrivateContactAnalyticsMapper.getAbsentScreenTrack(type)

    /**
     * There are two contact shapes. PrivilegeConnect gets a fixed, reduced layout, while Other is
     * filled from its own fields.
     */
    private fun buildViewModel(contact: Contact): EPrivateContactDetailViewModel {
        return when (contact) {
            is Contact.PrivilegeConnect -> {
                // PrivilegeConnect uses wording as the title and schedule as the subtitle. It has
                // no mail, agent id, appointment or send-mail action, it always uses the type icon
                // and never a photo, and its type is set to PRIVILEGE_CONNECT_EXPERT whatever
                // contact.type holds.
                EPrivateContactDetailViewModel(
                    title = contact.wording,
                    subTitle = contact.schedule,
                    keywords = contact.keywords,
                    phoneNumber = contact.phoneNumber,
                    mail = null,
                    shouldOnlyDisplayFirstMeeting = false,
                    picture = getExpertIcon(contact),
                    themeColor = getThemeColor(contact),
                    shouldDisplayMakeAppointment = false,
                    toolbarTitle = getExpertLabel(contact),
                    shouldDisplaySendMail = false,
                    agentId = null,
                    type = PRIVILEGE_CONNECT_EXPERT
                )
            }
            is Contact.Other -> {
                // The send-mail action appears only when mail is non-blank. The mail field itself
                // is copied even when it is blank.
                EPrivateContactDetailViewModel(
                    title = buildDisplayName(contact),
                    subTitle = contact.wording,
                    keywords = contact.keywords,
                    phoneNumber = contact.phoneNumber,
                    mail = contact.mail,
                    shouldOnlyDisplayFirstMeeting = isFirstMeetingOnly(contact),
                    picture = getContactDrawable(contact),
                    themeColor = getThemeColor(contact),
                    shouldDisplayMakeAppointment = shouldDisplayMakeAppointment(contact),
                    toolbarTitle = getExpertLabel(contact),
                    shouldDisplaySendMail = !contact.mail.isNullOrBlank(),
                    agentId = contact.id,
                    type = contact.type
                )
            }
        }
    }
}
