/*
 * Plain data for the personal-info screen: formatted text, cards, phone, emails.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

data class LyfPayClientInformationViewModel(
    val personalInfo: String,
    val cards: List<PersonalCard>,
    val phoneNumber: String,
    val emails: List<String>)
