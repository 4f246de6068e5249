/*
 * Contract for a view that renders itself from a CashbackRubricUniversesViewController.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes

interface UniversesView {
    fun render(controller: CashbackRubricUniversesViewController)
}
