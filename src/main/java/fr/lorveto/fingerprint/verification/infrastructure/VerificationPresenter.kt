package fr.lorveto.fingerprint.verification.infrastructure

/**
 * Keeps the registered views and renders the most recently added one
 */
open class VerificationPresenter {
    private val views: MutableList<VerificationView> = mutableListOf()

    open fun addView(view: VerificationView) {
        views.add(view)
    }

    open fun renderLatestView() {
        if (views.isNotEmpty()) {
            views.last().render()
        }
    }

    open fun removeView(view: VerificationView) {
        views.remove(view)
    }
}
