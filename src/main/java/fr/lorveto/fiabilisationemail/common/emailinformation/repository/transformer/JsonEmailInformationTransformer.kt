/*
 * Decides how a JSON email record becomes domain data by reading its two address flags. Every
 * result is built by the injected EmailInformationBuilder.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder

internal class JsonEmailInformationTransformer(
  private val emailInformationBuilder: EmailInformationBuilder
) : EmailInformationTransformer {
  /**
   * Transform an email information from a webservice call to make it understandable by ui layer.
   */
  override fun transform(jsonEmailInformation: JsonEmailInformation): EmailInformation {
    // If isAddressMC is "O", the record is built from the JSON whatever isAddressHB holds.
    // Otherwise, isAddressHB "O" yields the unfilled record, and any other value, even blank,
    // builds from the JSON.
    return if (jsonEmailInformation.isAddressMC == "O") {
      emailInformationBuilder.buildInformation(jsonEmailInformation)
    } else {
      transformHbAddress(jsonEmailInformation)
    }
  }

  private fun transformHbAddress(jsonEmailInformation: JsonEmailInformation): EmailInformation {
    return if (jsonEmailInformation.isAddressHB != "O") {
      emailInformationBuilder.buildInformation(jsonEmailInformation)
    } else {
      emailInformationBuilder.createUnfilled()
    }
  }

  companion object
}
