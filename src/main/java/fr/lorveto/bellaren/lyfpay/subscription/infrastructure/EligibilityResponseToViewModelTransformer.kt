/*
 * Turns an Apigee eligibility response into the view model the personal-info screen displays. The
 * personal fields are merged into one localized string. The phone number and emails are copied
 * over. Each financial instrument becomes a PersonalCard.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import android.content.res.Resources
import fr.lorveto.bellaren.lyfpay.R
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse

class EligibilityResponseToViewModelTransformer(val resources: Resources) {

    fun toViewModel(eligibilityResponse: LyPayApigeeEligibilityResponse) =
            LyfPayClientInformationViewModel(
                    personalInfo = formatAddress(eligibilityResponse),
                    phoneNumber = eligibilityResponse.personalData.phoneNumber,
                    cards = eligibilityResponse.financialInstruments.map {
                        // map keeps the response's instrument order, and an empty instrument list
                        // gives an empty card list.
                        PersonalCard(it.cardId, it.cardNumber)
                    },
                    emails = eligibilityResponse.personalData.emails
            )

    /**
     * The seven arguments fill the addressFormat resource by position, so swapping two of them
     * swaps where those values appear in the text.
     */
    fun formatAddress(response: LyPayApigeeEligibilityResponse): String =
            resources.getString(R.string.addressFormat,
                    response.personalData.lastName,
                    response.personalData.firstName,
                    response.personalData.gender,
                    response.personalData.birthDate,
                    response.personalData.address.street,
                    response.personalData.address.zipCode,
                    response.personalData.address.city)
}
