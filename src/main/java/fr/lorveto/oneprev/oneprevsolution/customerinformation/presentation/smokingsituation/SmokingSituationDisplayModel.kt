/*
 * Holds which of the yes and no answers is selected and whether continue is enabled; every flag
 * defaults to false, so an empty instance shows nothing selected.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation

/**
 * UI model for the smoking situation screen.
 */
data class SmokingSituationDisplayModel(
    val isYesButtonSelected: Boolean = false,
    val isNoButtonSelected: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
) {
    /**
     * Builds the text by hand, listing the three flags in declaration order.
     */
    override fun toString(): String =
        "OnePrevSmokingSituationDisplayModel(isYesButtonSelected=" + isYesButtonSelected +
            ", isNoButtonSelected=" + isNoButtonSelected +
            ", isContinueButtonEnabled=" + isContinueButtonEnabled + ")"
}
