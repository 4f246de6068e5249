/*
 * Passes flag state and wording unchanged to the view it was built with.
 */
package fr.lorveto.personalloan.flagship

class FlagShipPresenter(val viewFlagShipView : FlagShipView) {

    fun setFlagEnabled(flag : Boolean){
        viewFlagShipView.showFlagEnabled(flag)
    }

    fun setFlagWording(flag : String){
        viewFlagShipView.showWording(flag)
    }
}
