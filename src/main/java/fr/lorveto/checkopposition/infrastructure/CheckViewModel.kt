/*
 * Holds the display-ready strings the presenter builds for the two kinds of opposed check: signed
 * checks and blank checks. The nullable fields are the optional record values that the presenter
 * leaves null when absent.
 */
package fr.lorveto.checkopposition.infrastructure

sealed class CheckViewModel {

    data class CheckSignedViewModel(
        val checkNumber: String,
        val accountName: String,
        val anonymousIban: String,
        val ibanCrypted: String,
        val reason: String,
        val amount: String,
        val beneficiaryName: String?,
        val issueDate: String?,
        val lostDate: String?,
        val numberPv: String?
    ) : CheckViewModel()

    /**
     * lastCheckNumber can be non-null while shouldShowLastNumber is false, so the flag, not
     * nullness, decides whether the last number is displayed.
     */
    data class CheckVirginViewModel(
        val firstCheckDescription: String,
        val firstCheckNumber: String,
        val lastCheckNumber: String?,
        val accountName: String,
        val anonymousIban: String,
        val ibanCrypted: String,
        val reason: String,
        val lostDate: String?,
        val numberPv: String?,
        val shouldShowLastNumber: Boolean
    ) : CheckViewModel()
}
