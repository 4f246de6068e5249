/*
 * Turns the interactor's result into view calls. A resolved URL opens a page whose title comes
 * from a string resource; an unavailable endpoint only hides the loading indicator.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.R

class ValueDetailsPresenter(val valueDetailsView: ValueDetailsView, val resources: Resources) {

    fun showValueDetails(valueDetailsUrl: String){
        val title = resources.getString(R.string.new_market_value_title)
        valueDetailsView.openPage(valueDetailsUrl, title)
    }

    fun notifyUnavailable(){
        valueDetailsView.hideLoading()
    }
}
