/*
 * Switches a fees area between two ViewFlipper pages. Child 0 holds the zero-fees link, and child
 * 1 shows a fees amount with an optional description and a how-to-get-zero-fees view. Every method
 * sets the visibility of the views on its page and then sets displayedChild itself, so callers
 * never flip pages separately.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

class FeesDisplay (
    val internationalViewFlipper : ViewFlipper,
    val zeroFeesLink : TextView,
    val fees : TextView,
    val feesDescription : TextView,
    val howToGetZeroFees : View) {

    fun hideZeroFeesLink() {
        zeroFeesLink.visibility = View.GONE
        internationalViewFlipper.displayedChild = 0
    }

    fun showZeroFeesLink() {
        zeroFeesLink.visibility = View.VISIBLE
        internationalViewFlipper.displayedChild = 0
    }

    fun showFeesWithDescription(feesAmount : String) {
        fees.setText(feesAmount)
        feesDescription.visibility = View.VISIBLE
        howToGetZeroFees.visibility = View.GONE
        internationalViewFlipper.displayedChild = 1
    }

    fun showFeesWithHowTo(feesAmount : String, isForeignExchangeApplicable : Boolean) {
        fees.setText(feesAmount)
        feesDescription.visibility = View.VISIBLE
        // The description is always shown on this path, and only the how-to view depends on the
        // foreign exchange flag.
        if (isForeignExchangeApplicable) {
            howToGetZeroFees.visibility = View.VISIBLE
        } else {
            howToGetZeroFees.visibility = View.GONE
        }
        internationalViewFlipper.displayedChild = 1
    }

    fun showFeesWithHowToIf(feesAmount : String, isForeignExchangeApplicable : Boolean) {
        fees.setText(feesAmount)
        // Same as showFeesWithHowTo except that the description stays hidden.
        feesDescription.visibility = View.GONE
        howToGetZeroFees.visibility = if (isForeignExchangeApplicable) View.VISIBLE else View.GONE
        internationalViewFlipper.displayedChild = 1
    }

    fun showFeesOnly(feesAmount : String) {
        fees.setText(feesAmount)
        feesDescription.visibility = View.GONE
        howToGetZeroFees.visibility = View.GONE
        internationalViewFlipper.displayedChild = 1
    }

    companion object
}
