/*
 * A view callback that does nothing, for places that require a (View?) -> Unit.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import android.view.View

object NoOpViewCallback : (View?) -> Unit {

    // Leaves the view unchanged.
    fun accept(view: View?) {}

    override fun invoke(view: View?) {
        accept(view)
    }
}
