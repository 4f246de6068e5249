/*
 * Groups the personal, process and professional information of a customer into one immutable
 * value, so all three are passed together.
 */
package fr.lorveto.oneprev.oneprevsolution.repository

import androidx.annotation.Keep
import fr.lorveto.oneprev.oneprevsolution.domain.ProcessusInformation
import fr.lorveto.oneprev.oneprevsolution.domain.customerInformation.PersonnalInformation
import fr.lorveto.oneprev.oneprevsolution.domain.customerInformation.ProfessionalInformation

@Keep
data class OnePrevCustomerInformationRequestParam(
  val personnalInformation: PersonnalInformation,
  val processusInformations: ProcessusInformation,
  val professionalInformation: ProfessionalInformation
)
