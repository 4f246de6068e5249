/*
 * Pairs a non-null phone number with the ProfileType segment it belongs to.
 */
package fr.lorveto.android.common.contact.viewmodel

import fr.lorveto.shared.entity.user.ProfileType

data class CallAdvisorViewModel(
    val phone: String,
    val segment: ProfileType
)
