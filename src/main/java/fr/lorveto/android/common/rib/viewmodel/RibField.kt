package fr.lorveto.android.common.rib.viewmodel

/**
 * The RIB fields the user can copy one by one.
 */
enum class RibField {
    RIB,
    IBAN,
    BIC,
    AGENCY
}
