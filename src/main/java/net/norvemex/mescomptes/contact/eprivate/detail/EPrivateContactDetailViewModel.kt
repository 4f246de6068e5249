/*
 * Holds one contact's detail screen state, already resolved. It carries display strings, a
 * drawable, a color value, and flags that decide which actions the screen offers.
 */
package net.norvemex.mescomptes.contact.eprivate.detail

import android.graphics.drawable.Drawable

import fr.lorveto.core.entity.contact.eprivate.ContactType

data class EPrivateContactDetailViewModel(
    val title: String?,
    val subTitle: String?,
    val keywords: String?,
    val phoneNumber: String?,
    val mail: String?,
    val shouldOnlyDisplayFirstMeeting: Boolean,
    val picture: Drawable?,
    val themeColor: Int,
    val shouldDisplayMakeAppointment: Boolean,
    val toolbarTitle: String,
    val shouldDisplaySendMail: Boolean,
    val agentId: String?,
    val type: ContactType
)
