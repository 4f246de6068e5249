/*
 * Each constant holds its remote key in rawValue; the string differs from the constant name, so
 * code needing the key must read rawValue.
 */
package fr.lorveto.flagship

enum class FeatureKey(val rawValue: String) {
    PERSONAL_LOAN_STEP1_POP_IN("parcours_souscription_PopIn_retentioncredit"),
    PERSONAL_LOAN_STEP1_POPIN_CONTENT("parcours_souscription_PopIn_retentioncredit_wording"),

    PRODUCT_SHEET_CTA("productSheetCTA"),
    OFFERS_WORDING("menu_entree_offres_wording"),
    USE_ANOTHER_OFFERS_ICON("menu_entree_offres_pictoalternatif"),
    DISCOVER_HUB_PICTO("discover_hub_picto")

}
