package fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation

/**
 * Transforme nos informations lues récupérées depuis le json en info Email.
 * Les entrées json peuvent avoir moultes significations, on les retranscrits en domain.
 */
interface EmailInformationTransformer {
  /**
   * Nullable here, but the Json implementation always returns a value, so callers of that
   * implementation never see null.
   */
  fun transform(jsonEmailInformation: JsonEmailInformation): EmailInformation?
}
