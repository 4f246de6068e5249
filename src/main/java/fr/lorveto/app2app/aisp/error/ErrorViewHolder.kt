/*
 * Holds an ErrorView and hands the same instance back through provideView.
 */
package fr.lorveto.app2app.aisp.error

import fr.lorveto.app2app.aisp.error.infrastructure.ErrorView

class ErrorViewHolder(@JvmField val view: ErrorView) {

    fun provideView(): ErrorView = view
}
