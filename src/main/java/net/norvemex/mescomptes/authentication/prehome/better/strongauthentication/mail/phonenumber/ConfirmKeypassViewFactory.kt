/*
 * Builds a full-size confirmation view for the phone change flow. It inflates the keypass
 * confirmation layout with no parent, stretches it to fill its parent, and sets the phone-change
 * title and description on its two text views.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.norvemex.mescomptes.R

object ConfirmKeypassViewFactory : (Context) -> View {

    override fun invoke(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_beneficiary_add_confirm_keypass, null, false)
        // Inflating with a null root leaves the view without layout params, so they are set here;
        // -1 in both axes is MATCH_PARENT.
        view.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        view.findViewById<TextView>(R.id.explanationKeypassWaitingTextView)
            .setText(R.string.change_phone_confirmation_keypass_title)
        view.findViewById<TextView>(R.id.descriptionKeypassWaitingTextView)
            .setText(R.string.change_phone_confirmation_keypass_description)
        return view
    }
}
