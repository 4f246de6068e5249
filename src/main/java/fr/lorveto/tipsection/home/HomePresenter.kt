/*
 * Keeps the TipSectionView it is given and defines no methods.
 */
package fr.lorveto.tipsection.home

import fr.lorveto.tipsection.home.infrastructure.TipSectionView

class HomePresenter(val view: TipSectionView) {

}
