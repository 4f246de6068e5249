/*
 * Contract for the profile screen's presenter: loading, refreshing, and two action callbacks.
 */
package fr.lorveto.android.common.profile

interface ProfilePresenter {
	fun refreshDisplay()

	fun onFirstActionClicked()

	fun onSecondActionClicked()

	fun load();
}
