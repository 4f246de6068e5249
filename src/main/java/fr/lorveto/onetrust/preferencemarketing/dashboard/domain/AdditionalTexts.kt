package fr.lorveto.onetrust.preferencemarketing.dashboard.domain

/**
 * Twenty fixed nullable slots, each possibly absent; as a data class, equality and copy cover all
 * twenty, so adding or reordering slots changes constructor positions for every caller.
 */
data class AdditionalTexts(
    val additionalText1: String?,
    val additionalText2: String?,
    val additionalText3: String?,
    val additionalText4: String?,
    val additionalText5: String?,
    val additionalText6: String?,
    val additionalText7: String?,
    val additionalText8: String?,
    val additionalText9: String?,
    val additionalText10: String?,
    val additionalText11: String?,
    val additionalText12: String?,
    val additionalText13: String?,
    val additionalText14: String?,
    val additionalText15: String?,
    val additionalText16: String?,
    val additionalText17: String?,
    val additionalText18: String?,
    val additionalText19: String?,
    val additionalText20: String?,
) {
    // The named texts the marketing preference screens read. Slots 2 to 5 follow the categorisation
    // data screen's use of the same purpose texts (2 title, 3 consent given, 4 consent refused,
    // 5 detail); the link, custom and additional information slots are a guess (no file names them).
    val toolbarTitleText: String? get() = additionalText2
    val activeText: String? get() = additionalText3
    val noConsentText: String? get() = additionalText4
    val notGivenText: String? get() = additionalText5
    val linkText: String? get() = additionalText6
    val customText: String? get() = additionalText7
    val firstPart: String? get() = additionalText8
    val secondPart: String? get() = additionalText9
    val thirdPart: String? get() = additionalText10
}
