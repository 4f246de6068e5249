/*
 * Dispatches a notification launch to one of three outcomes chosen through the controller: the
 * keypass popup, the keypass page reached from a rewrite transaction id, or the app launch. The
 * activity receives the keypass Bundle in its launch intent and implements KeypassView. It is
 * exposed to callers through viewDecorator only between onStart and onStop. Both keypass paths
 * build an intent from keypassBundle, start it with a custom animation and then finish this
 * activity.
 */
package fr.lorveto.android.common.push.keypass

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.android.common.CommonResourceIdsA
import fr.lorveto.android.common.developer.DeveloperCallbacks
import fr.lorveto.android.common.push.PushIntentFactory
import fr.lorveto.android.common.util.startActivityWithBundle
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.keypass.KeypassAttrs

/**
 * An abstract activity that is supposed to be created by a notification launch intent.
 *
 * The keypass Bundle it receives is used to build the intent of the keypass activity, which is started
 * before this activity finishes.
 */
abstract class AbstractKeypassDispatcherActivity : BaseActivity(), KeypassView {

    companion object {
        /**
         * The key under which the keypass Bundle is passed in the launch intent extras.
         */
        val bundleKey: String = "KEYPASS_BUNDLE_NAME"
    }

    /**
     * Injects dependencies into this instance.
     */
    abstract fun injectDependencies()

    internal lateinit var controller: KeypassController

    lateinit var keyPassWrapper: KeyPassFacade

    lateinit var keypassRewriteManager: KeypassRewriteManager

    lateinit var keyPassActivityFactory: PushIntentFactory

    lateinit var appLauncher: DeveloperCallbacks

    lateinit var viewDecorator: @JvmSuppressWildcards com.elnovex.executordecorator.ValueHolder<KeypassView>

    lateinit var keypassBundle: Bundle

    override fun openKeyPassPopup() {
        val node = keyPassWrapper.openNavigation(this, keypassBundle)
        val intentToStart = keyPassActivityFactory.createKeypassIntent(this, node).apply {
            putExtra("EXTRA_DISPLAY_POPUP", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this,
                CommonResourceIdsA.resourceId, KeypassAttrs.attrPrimary)
        startActivityWithBundle(intentToStart, optionsCompat.toBundle())
        finish()
    }

    override fun openKeyPassFromRewrite() {
        val node = keypassRewriteManager.getKeypassTransactionId(keypassBundle)
        // When no transaction id is found, nothing is started, but the activity still finishes.
        if (node != null) {
            val intentToStart = keyPassActivityFactory.createUrlIntent(this, node)
            val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this,
                    CommonResourceIdsA.resourceId, KeypassAttrs.attrPrimary)
            startActivityWithBundle(intentToStart, optionsCompat.toBundle())
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so every lateinit dependency is assigned before the base
        // class and the later lifecycle callbacks use them.
        injectDependencies()
        super.onCreate(savedInstanceState)
        // The launch intent must carry a Bundle under bundleKey; if it is absent, the !! throws a
        // NullPointerException during creation.
        keypassBundle = intent.getBundleExtra(bundleKey)!!
    }

    override fun onStart() {
        super.onStart()
        // The view is set in viewDecorator before controller.start(), so it is already reachable
        // when routing begins; onStop sets it back to null.
        viewDecorator.setValue(this)
        controller.start()
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }

    override fun launchApp() {
        appLauncher.onInit(this)
    }
}
