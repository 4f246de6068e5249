/*
 * Actions a pre-home screen offers: choosing a home variant, and showing errors, messages and
 * loader state.
 */
package fr.lorveto.android.common.prehome

import fr.lorveto.shared.error.ErrorDisplayModel

interface PrehomeView {

	fun showStandardHome()

	fun showError(error: ErrorDisplayModel)

	fun showBecomeClientHome()

	fun showMessage(message: String)

	fun hideLoader()

}
