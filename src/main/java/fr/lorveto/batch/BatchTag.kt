/*
 * Keys for the custom user attributes that BatchManager writes; each constant's value string is
 * the stored attribute name.
 */
package fr.lorveto.batch

enum class BatchTag(val value: String) {
  ANR_STATUS("anr"),
  OFFLINE_WEATHER("activation_meteo"),
  OFFLINE_PAYLIB("activation_paylib"),
  OFFLINE_BALANCE("activation_solde"),
  KEYPASS("cle_digitale"),
  RDV("date_rdv"),
  DATE_TRANSFER("date_virement"),
  FINGERPRINT("fingerprint"),
  IS_BIOMETRICS("is_biometrics_available"),
  MOBILE_PAIEMENT("paiement_sans_contact"),
  SEGMENT("type_client"),
  ONEUP("one_up"),
}
