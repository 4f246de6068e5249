/*
 * Family situation ready for display: resolved labels, the spouse birth date as stored text, which
 * spouse fields show, whether continue is enabled, and the child entries.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

data class OnePrevFamilySituationDisplayModel(
    val civilStatus: String?,
    val marriedName: String?,
    val matrimonialRegime: String?,
    val birthDateSpouse: String?,
    val isMarriedNameVisible: Boolean = false,
    val isMatrimonialRegimeVisible: Boolean = false,
    val isBirthDateSpouseVisible: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
    val children: List<OnePrevChildDisplayModel>?
)
