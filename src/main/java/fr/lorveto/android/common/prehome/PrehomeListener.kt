/*
 * Contract for start and stop lifecycle callbacks on the pre-home screen.
 */
package fr.lorveto.android.common.prehome

interface PrehomeListener {
	fun onStart()

	fun onStop()
}
