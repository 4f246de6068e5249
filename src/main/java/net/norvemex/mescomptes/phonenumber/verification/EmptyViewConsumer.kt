/*
 * A (View) -> Unit callback that ignores the view it receives.
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.view.View

private object EmptyViewConsumer : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
