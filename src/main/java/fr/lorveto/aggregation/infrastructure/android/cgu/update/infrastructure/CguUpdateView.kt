/*
 * Contract the presenter drives to show or hide the CGU update.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure

interface CguUpdateView {
    fun displayCguUpdate()
    fun hideCguUpdate()
}
