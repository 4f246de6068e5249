/*
 * Thin entry point that forwards a tip id to the interactor, which starts loading that tip's
 * detail.
 */
package fr.lorveto.tipsection.detail.infrastructure

import fr.lorveto.tipsection.detail.interactor.TipDetailInteractor

class TipDetailLoader (
        private val interactor: TipDetailInteractor
){
    internal fun loadTip(tipId: Int) {
        interactor.loadTipDetail(tipId)
    }
}
