package fr.lorveto.bellaren.paylib

import net.norvemex.mescomptes.R

/**
 * The string resources of the Paylib host code, by the names their callers use.
 */
object PaylibStrings {
    val paylibFetchFaqError = R.string.paylib_fetch_faq_error
}
