/*
 * Builds the view shown while waiting for keypass confirmation. It inflates the keypass_waiting
 * layout and fills its two text views with the change-phone confirmation title and description
 * strings.
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.norvemex.mescomptes.R

internal object KeypassWaitingViewFactory : (Context) -> View {
    override fun invoke(applicationContext : Context) : View {
        val view : View = LayoutInflater
            .from(applicationContext)
            .inflate(R.layout.keypass_waiting, null, false)
        // Inflating with a null root leaves the view without layout params, so MATCH_PARENT (-1)
        // is set here for both width and height.
        view.layoutParams = ViewGroup.LayoutParams(-1, -1);
        (view.findViewById<View>(R.id.explanationKeypassWaitingTextView) as TextView).setText(R.string.change_phone_confirmation_keypass_title);
        (view.findViewById<View>(R.id.descriptionKeypassWaitingTextView) as TextView).setText(R.string.change_phone_confirmation_keypass_description);
        return view;
    }
}
