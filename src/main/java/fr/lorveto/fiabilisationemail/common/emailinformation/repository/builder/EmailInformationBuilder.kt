/*
 * Maps raw JSON email fields into the domain EmailInformation. buildInformation turns the sign
 * code into a status through toSignState and joins the two address parts through formatAddress.
 * createUnfilled gives an empty record that is still to be filled in.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder

import android.content.res.Resources
import fr.lorveto.fiabilisationemail.AppStrings
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation

class EmailInformationBuilder(
  private val resources: Resources
) {
  /**
   * Returns an empty string only when both parts are blank. If just one part is blank, as with
   * ("x", " "), the resource format is still applied to both arguments.
   */
  internal fun formatAddress(addressFirstPart: String, addressSecondPart: String): String {
    return if (addressFirstPart.isBlank() && addressSecondPart.isBlank()) {
      ""
    } else {
      resources.getString(AppStrings.email_address_format, addressFirstPart, addressSecondPart)
    }
  }

  /**
   * Placeholder with blank address fields and the A_RENSEIGNER status, the same status toSignState
   * gives for any unrecognised code.
   */
  internal fun createUnfilled() = EmailInformation(
    signCode = EmailActivationStatus.A_RENSEIGNER,
    addressEmail = "",
    addressId = "",
    addressKind = ""
  )

  internal fun buildInformation(email: JsonEmailInformation): EmailInformation {
    return EmailInformation(
      signCode = toSignState(email.signCode),
      addressEmail = formatAddress(email.addressFirstPart, email.addressSecondPart),
      addressId = email.addressId,
      addressKind = email.addressKind
    )
  }

  /**
   * Exact string match, so a code such as "1", "06" or "" falls through to A_RENSEIGNER rather
   * than failing.
   */
  internal fun toSignState(signCode: String): EmailActivationStatus {
    return when (signCode) {
      "01" -> EmailActivationStatus.A_ACTIVER
      "02" -> EmailActivationStatus.A_ACTIVER_ENTRER_CODE
      "03" -> EmailActivationStatus.ACTIVEE
      "04" -> EmailActivationStatus.A_CONFIRMER
      "05" -> EmailActivationStatus.A_MODIFIER
      else -> EmailActivationStatus.A_RENSEIGNER
    }
  }

  companion object
}
