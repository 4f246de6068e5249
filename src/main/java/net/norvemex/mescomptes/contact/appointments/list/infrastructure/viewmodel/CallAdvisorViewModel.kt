/*
 * Holds an advisor's phone number, pricing text, optional extra phone info and a call tag.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel

data class CallAdvisorViewModel(
    val phoneNumber: String,
    val pricingInfo: String,
    val complementaryPhoneInfo: String?,
    val callTag: String
)
