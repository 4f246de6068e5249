/*
 * Creates a KeyPassDelegate for an activity and mode, injects its members through a component
 * built on the application's bnpComponent, then returns it.
 */
package fr.lorveto.android.common.keypass

import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.BnpApplication
import fr.lorveto.android.common.keypass.initialization.KeyPassInitializationComponent
import fr.lorveto.shared.keypass.KeyPassDelegate

object KeyPassLauncher {

    @JvmStatic
    fun openKeyPass(activity: AppCompatActivity, mode: KeyPassDelegate.Mode): KeyPassDelegate {

        // Throws ClassCastException unless the application is a BnpApplication.
        val keyPassInitializationModule = (activity.applicationContext as BnpApplication).bnpComponent

        val keyPassDelegate = KeyPassDelegate.create(activity, mode)

        // Injection runs before return, so callers receive an already injected delegate.
        KeyPassInitializationComponent.builder()
                .setAppModule(keyPassInitializationModule)
                .build()
                .injectMembers(keyPassDelegate)
        return keyPassDelegate
    }
}
