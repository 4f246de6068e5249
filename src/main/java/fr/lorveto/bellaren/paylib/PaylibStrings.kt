package fr.lorveto.bellaren.paylib

import net.norvemex.mescomptes.R

/**
 * The string resources of the Paylib host code, by the names their callers use.
 */
object PaylibStrings {
    val paylibFetchFaqError = R.string.paylib_fetch_faq_error
    val doneErrorMessage = R.string.paylib_activation_done_error
    val emptyErrorMessage = R.string.paylib_activation_empty_error
    val cancelledErrorMessage = R.string.paylib_activation_cancelled_error
    val idleErrorMessage = R.string.paylib_activation_idle_error
}
