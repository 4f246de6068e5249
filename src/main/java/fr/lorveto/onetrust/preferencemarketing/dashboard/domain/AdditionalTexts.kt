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
)
