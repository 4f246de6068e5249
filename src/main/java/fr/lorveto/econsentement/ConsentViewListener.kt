/*
 * Callbacks for loader display, errors, cancellation, success and back navigation in a consent
 * flow.
 */
package fr.lorveto.econsentement

interface ConsentViewListener {

    fun showLoader()

    fun hideLoader()

    fun showError()

    fun onCancelled()

    fun onSuccess()

    fun onBack()
}
