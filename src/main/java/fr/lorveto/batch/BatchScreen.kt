/*
 * Maps app screens to the event names that BatchManager.trackScreen sends to Batch. The string
 * value, not the constant name, is what gets recorded, so renaming a constant leaves the event
 * unchanged while editing a string changes it.
 */
package fr.lorveto.batch

enum class BatchScreen(val value: String) {
  CONTRACTS_WAITING_FOR_SIGNATURE("a_signer"),
  ACTIVITIES("activites"),
  SHOW_AGGREGATED_ACCOUNTS("affichage_des_comptes_agreges"),
  ANR("anr"),
  INSURANCES("assurances"),
  TIPS("astuces"),
  BUDGET("budgets_depenses"),
  CHEQUE("cheque"),
  KEYPASS_DIGITAL_KEY("cle_digitale"),
  CONTACT_MY_ADVISOR("contacts"),
  CONTRACTS("contrats"),
  DASHBOARD("dashboard"),
  ONLINE_STATEMENTS_STATE("etat_des_releves_en_ligne"),
  CARBON_FOOTPRINT("empreinte_carbone"),
  INVOICING("facturation"),
  MANAGE_MY_CARD("gerer_ma_carte"),
  HELLOIZ("helloiz"),
  PRODUCTS_LIST("hub_produits"),
  LYFPAY("lyfpay"),
  CARD_LIST("mes_cartes"),
  INBOX("messagerie"),
  MON_ESPACE("mon_espace"),
  MON_OFFRE("mon_offre"),
  /**
   * NOTIFICATION and NOTIFICATIONS share the value "notification", so tracking either one records
   * the same event.
   */
  NOTIFICATION("notification"),
  RIB("rib_cheques_et_documents"),
  PAIEMENTS("paiement"),
  MOBILE_PAYMENT("paiement_mobile"),
  DASHBOARD_CONFIGURATION("parametrer_l_ecran_d_accueil"),
  SETTINGS("parametres"),
  TRANSFER_SETTINGS("parametres_virement"),
  SPONSORSHIP("parrainage"),
  THIRD_PARTY_DATA_SHARING("partage_donnees_autorisations"),
  SHARE_RIB("partager_un_rib"),
  PAYLIB("paylib"),
  MY_SAVINGS("piloter_mon_epargne"),
  PREHOME("prehome"),
  APPOINTMENT("prise_rendez_vous"),
  PROFILE("profil"),
  RECETTES("recettes"),
  SEARCH_AGENCY("recherche_agence"),
  STATEMENTS("releves"),
  ROP("releve_d_operations"),
  PREHOME_ACCOUNT_BALANCE("solde_prehome"),
  TOUCH_ID_FINGERPRINT("touch_id_fingerprint"),
  URGENCE("urgence"),
  TRANSFER("virement"),
  UDC("udc"),
  ASSISTANCE("assistance"),
  ASSISTANCE_DETAIL("assistance_clicked"),
  NOTIFICATIONS("notification"),
  MESSAGES("messages"),
  /**
   * This value holds a space and an accented character, and it is passed to trackEvent as written.
   */
  SENT_MESSAGES("messages envoyés")
}
