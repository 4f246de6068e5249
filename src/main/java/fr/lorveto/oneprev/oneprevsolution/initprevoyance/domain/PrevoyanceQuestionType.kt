/*
 * Maps integer question-type codes to named categories, with OTHER for any code it does not
 * recognise. Each private constant serves both as an entry's stored value and as a branch in
 * fromValue. The two stay in step only if a new entry also gets a matching branch.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * Declaring these as const val lets them serve as when branch conditions, and private keeps them
 * visible only inside this file.
 */
private const val CIVIL_STATUS_VALUE = 1
private const val MATRIMONIAL_REGIME_VALUE = 2
private const val CHILD_PARENTAGE_VALUE = 11
private const val PROFESSIONAL_SITUATION_VALUE = 3
private const val PROFESSIONAL_PUBLIC_SECTOR_STATUS_VALUE = 6
private const val PROFESSIONAL_PRIVATE_SECTOR_STATUS_VALUE = 5
private const val PROTECTION_SOCIAL_VALUE = 12
private const val ACTIVITY_AREA_VALUE = 20
private const val OFFICIAL_VALUE = 15
private const val NO_OFFICIAL_VALUE = 14
private const val CONTRACT_TYPE_VALUE = 4

enum class PrevoyanceQuestionType(private val cTypeParamValue: Int) {
    CIVIL_STATUS(CIVIL_STATUS_VALUE),
    MATRIMONIAL_REGIME(MATRIMONIAL_REGIME_VALUE),
    CHILD_PARENTAGE(CHILD_PARENTAGE_VALUE),
    PROFESSIONAL_SITUATION(PROFESSIONAL_SITUATION_VALUE),
    PROFESSIONAL_PUBLIC_SECTOR_STATUS(PROFESSIONAL_PUBLIC_SECTOR_STATUS_VALUE),
    PROFESSIONAL_PRIVATE_SECTOR_STATUS(PROFESSIONAL_PRIVATE_SECTOR_STATUS_VALUE),
    PROTECTION_SOCIAL(PROTECTION_SOCIAL_VALUE),
    ACTIVITY_AREA(ACTIVITY_AREA_VALUE),
    OFFICIAL(OFFICIAL_VALUE),
    NO_OFFICIAL(NO_OFFICIAL_VALUE),
    CONTRACT_TYPE(CONTRACT_TYPE_VALUE),
    /**
     * OTHER's value 100 is not one of the constants above.
     */
    OTHER(100);

    companion object {

        /**
         * For example, 11 yields CHILD_PARENTAGE and 7 yields OTHER. 100 also falls to the else
         * branch, since no constant holds it.
         */
        fun fromValue(value: Int): PrevoyanceQuestionType {
            return when (value) {
                CIVIL_STATUS_VALUE -> CIVIL_STATUS
                MATRIMONIAL_REGIME_VALUE -> MATRIMONIAL_REGIME
                CHILD_PARENTAGE_VALUE -> CHILD_PARENTAGE
                PROFESSIONAL_SITUATION_VALUE -> PROFESSIONAL_SITUATION
                PROFESSIONAL_PUBLIC_SECTOR_STATUS_VALUE -> PROFESSIONAL_PUBLIC_SECTOR_STATUS
                PROFESSIONAL_PRIVATE_SECTOR_STATUS_VALUE -> PROFESSIONAL_PRIVATE_SECTOR_STATUS
                PROTECTION_SOCIAL_VALUE -> PROTECTION_SOCIAL
                ACTIVITY_AREA_VALUE -> ACTIVITY_AREA
                OFFICIAL_VALUE -> OFFICIAL
                NO_OFFICIAL_VALUE -> NO_OFFICIAL
                CONTRACT_TYPE_VALUE -> CONTRACT_TYPE
                else -> OTHER
            }
        }
    }
}
