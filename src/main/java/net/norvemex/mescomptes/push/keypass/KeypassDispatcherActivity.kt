package net.norvemex.mescomptes.push.keypass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.android.common.push.keypass.AbstractKeypassDispatcherActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Opened by a key pass push: routes the push's bundle to the legacy key pass popup, to the
 * rewritten key pass, or back to the app's start when neither can take it.
 */
class KeypassDispatcherActivity : AbstractKeypassDispatcherActivity() {

    override fun injectDependencies() {
        DaggerKeypassComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
    }

    companion object {
        fun newIntent(context: Context, extras: Bundle?): Intent =
            Intent(context, KeypassDispatcherActivity::class.java)
                .putExtra(AbstractKeypassDispatcherActivity.bundleKey, extras)
    }
}
