/*
 * Screen contract the presenter drives; showNumber receives already-resolved resource text.
 */
package fr.lorveto.fiabilisationemail.newcode.infrastructure

interface NewCodeView {
    fun showNumber(number: String)
    fun showRetryLater()
    fun showAttemptLimitReached()
    fun showCodeSent()
}
