/*
 * Display contract with one method for each access outcome.
 */
package fr.lorveto.navigation.checksegment.infrastructure

interface CheckSegmentView {

    fun showAccessGranted()

    fun showAccessDenied()
}
