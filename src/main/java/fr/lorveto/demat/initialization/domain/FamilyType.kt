/*
 * Closed set of account families, each keeping the raw family code it came from.
 */
package fr.lorveto.demat.initialization.domain

/**
 * Every variant overrides familyCode, so it is read from the subclass field.
 */
sealed class FamilyType(open val familyCode: String) {
    data class BANK(override val familyCode: String) : FamilyType(familyCode)
    data class SECURITIES(override val familyCode: String) : FamilyType(familyCode)
    data class ROP_SECURITIES(override val familyCode: String) : FamilyType(familyCode)
    data class LIFE_INSURANCE(override val familyCode: String) : FamilyType(familyCode)
    /**
     * Fallback that keeps a code matching no known family.
     */
    data class UNDEFINED_FAMILY(override val familyCode: String) : FamilyType(familyCode)
}
