package fr.lorveto.beneficiaries.modification.infrastructure.check

import androidx.annotation.StringRes

interface NameCheckView {

    fun hideKeyboard()

    /**
     * Both arguments are string resource ids, not resolved text.
     */
    fun showFieldError(@StringRes titleError: Int, @StringRes contentError: Int)

    fun showLoading()

    fun hideLoading()

    fun showDatePicker()

    /** Back with edited fields: the screen asks before leaving. */
    fun displayFieldsWereModified()

    /** Back with nothing edited: the screen closes. */
    fun displayFieldsWereNotModified()
}
