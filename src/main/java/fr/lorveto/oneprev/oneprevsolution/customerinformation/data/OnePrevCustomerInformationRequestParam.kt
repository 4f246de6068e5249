/*
 * Groups the personal, process and professional sections of a customer-information request, and
 * all three sections are required, non-null.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep

@Keep
data class OnePrevCustomerInformationRequestParam(
    val personnalInformation: PersonnalInformationRequestParam,
    val processusInformations: JsonProcessusInformationsRequestParam,
    val professionalInformation: ProfessionalInformationRequestParam
)
