/*
 * Output port that the interactor calls with each load result.
 */
package fr.lorveto.tipsection.fullsizemedia.interactor

interface FullSizeMediaPresenter {
    fun present(response: FullSizeMediaResult)
}
