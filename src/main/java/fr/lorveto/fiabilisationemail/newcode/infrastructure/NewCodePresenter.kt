/*
 * Turns interactor decisions into view calls: each number method reads one phone-number string
 * resource and passes its text to showNumber, while the status methods forward straight to the
 * view.
 */
package fr.lorveto.fiabilisationemail.newcode.infrastructure

import android.content.res.Resources
import fr.lorveto.fiabilisationemail.R

/**
 * Holds no state of its own, so every call reaches the view at once on the caller's thread.
 */
class NewCodePresenter(private val resources: Resources, private val view: NewCodeView) {

    fun showBpfNumber() {
        view.showNumber(resources.getString(R.string.fiabilisation_email_bpf_number))
    }

    fun showHelloBankNumber() {
        view.showNumber(resources.getString(R.string.fiabilisation_email_hello_bank_number))
    }

    fun showPartPriorityNumber() {
        view.showNumber(resources.getString(R.string.fiabilisation_email_part_priority_number))
    }

    fun showRetryLater() {
        view.showRetryLater()
    }

    fun showAttemptLimitReached() {
        view.showAttemptLimitReached()
    }

    fun showCodeSent() {
        view.showCodeSent()
    }

}
