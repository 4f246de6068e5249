/*
 * Lists screen callbacks; empty default bodies let implementers override only some of them.
 */
package net.norvemex.mescomptes.gedeo.oneprev

interface OnePrevView {

    fun showError() {}
    fun showLoader() {}
    fun hideLoader() {}
    fun showSteps() {}
    fun navigateBack() {}
    fun navigateNext() {}

}
