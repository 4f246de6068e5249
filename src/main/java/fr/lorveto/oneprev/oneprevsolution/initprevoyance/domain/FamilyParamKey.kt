/*
 * Enumerates the family parameter keys: civil status and matrimonial regime.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

enum class FamilyParamKey : ParamKey {
    CIVIL_STATUS,
    MATRIMONIAL_REGIME
}
