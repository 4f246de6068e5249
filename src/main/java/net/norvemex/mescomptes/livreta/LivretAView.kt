package net.norvemex.mescomptes.livreta

/**
 * Contract for attaching a LivretAViewActions implementation to this view.
 */
interface LivretAView {
    fun attachView(view: LivretAViewActions)
}
