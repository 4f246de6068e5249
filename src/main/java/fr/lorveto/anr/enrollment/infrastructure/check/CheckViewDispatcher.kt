/*
 * Forwards each of the four notify calls to the matching AnrEligibilityView method, adding no
 * logic or state of its own.
 */
package fr.lorveto.anr.enrollment.infrastructure.check

class CheckViewDispatcher(internal val anrEligibilityView: AnrEligibilityView) {

    fun notifyNotEligible() {
        anrEligibilityView.showNotEligible()
    }

    fun notifyEligible() {
        anrEligibilityView.showEligible()
    }

    fun notifyError() {
        anrEligibilityView.showError()
    }

    fun notifyRetry() {
        anrEligibilityView.showRetry()
    }
}
