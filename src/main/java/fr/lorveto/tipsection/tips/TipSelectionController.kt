/*
 * Passes a tip selection to TipsInteractor, which treats the id as a category id.
 */
package fr.lorveto.tipsection.tips

class TipSelectionController(private val tipsInteractor: TipsInteractor) {

    fun selectTip(id: Int) {
        tipsInteractor.selectCategory(id)
    }
}
