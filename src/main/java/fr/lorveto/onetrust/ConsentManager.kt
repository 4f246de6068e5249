/*
 * Contract for showing consent screens, asking whether each of three SDKs has consent, and pushing
 * the current consent to those SDKs.
 */
package fr.lorveto.onetrust

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

interface ConsentManager {

    fun showPreferenceCenter(context: FragmentActivity)

    fun showBanner(context: AppCompatActivity)

    fun hasConsentForFirstSdk(context: Context): Boolean

    fun hasConsentForSecondSdk(context: Context): Boolean

    fun hasConsentForThirdSdk(context: Context): Boolean

    fun applyConsentUpdates(context: Context)

}
