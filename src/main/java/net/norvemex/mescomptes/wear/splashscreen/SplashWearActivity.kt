/*
 * Shows a watch splash screen with a spinning progress image and registers itself as the view of a
 * SplashRouter taken from the main component. It then sends a tracking path and a request message
 * through a wear message client. The SplashView callbacks either flip to the error content or
 * start the tutorial or offline-info screen and finish this one. The router's view reference is
 * set in onCreate only after the binding exists, and cleared in onDestroy.
 */
package net.norvemex.mescomptes.wear.splashscreen

import android.content.Intent
import android.os.Bundle
import android.support.wearable.view.BoxInsetLayout
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import b.AppUtils as Globals
import com.google.android.gms.common.api.GoogleApi
import databinding.ActivityWearSplashBinding
import w2.MainComponentHolder as MainComponentImpl
import j.AppActivity
import w1.HomeData
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.wear.offlineinfo.OfflineInfoWearActivity
import net.norvemex.mescomptes.wear.tutorial.TutorialWearActivity
import requests.RequestResultListener
import s1.WearMessageClient
import splashrouting.SplashRouter
import splashrouting.SplashView
import tracking.TrackResultListener

class SplashWearActivity : AppActivity(), SplashView {

    lateinit var router: SplashRouter
    lateinit var binding: ActivityWearSplashBinding

    /**
     * Lazy, so the client is built on the first send in onCreate and reused by showError.
     */
    private val tracker: WearMessageClient by lazy { WearMessageClient(this, GoogleApi.Settings.DEFAULT_SETTINGS) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its views, failing on the first missing one.
        val view = layoutInflater.inflate(R.layout.activity_wear_splash, null, false)
        // Holds the ID being checked so that the exception below names the first view that is
        // missing.
        var id = R.id.errorMessageTextView
        // The error text view is only checked for presence; the binding does not keep it.
        if (Globals.findChildViewById(view, R.id.errorMessageTextView) as TextView? != null) {
            id = R.id.splashProgressBar
            val progressBar = Globals.findChildViewById(view, R.id.splashProgressBar) as ImageView?
            if (progressBar != null) {
                id = R.id.splashViewFlipper
                val viewFlipper = Globals.findChildViewById(view, R.id.splashViewFlipper) as ViewFlipper?
                if (viewFlipper != null) {
                    val layout = view as BoxInsetLayout
                    binding = ActivityWearSplashBinding(layout, progressBar, viewFlipper)
                    setContentView(layout)

                    // The cast throws ClassCastException if the main component is of another type.
                    router = (Globals.mainComponent as MainComponentImpl).splashRouterProvider.get()

                    // Set rotation animation on progress bar view.
                    val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
                    // Keeps the view at the animation's final state when the animation ends.
                    rotateAnimation.fillAfter = true
                    binding.splashProgressBar.startAnimation(rotateAnimation)

                    // Attached after the binding is set, because showError reads the binding.
                    router.view = this

                    // track
                    tracker.send("/track", "Watch/splashscreen".toByteArray(Charsets.UTF_8)).addOnCompleteListener(TrackResultListener(this))

                    // Send the request message.
                    tracker.send("/request", null).addOnCompleteListener(RequestResultListener(this))
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference so the router no longer points at a destroyed activity.
        router.view = null
    }

    override fun showError() {
        // track
        tracker.send("/track", "Watch/erreur technique".toByteArray(Charsets.UTF_8))
        // Switches the flipper to its second child, so the layout must have at least two children.
        binding.splashViewFlipper.displayedChild = 1
    }

    override fun openTutorial() {
        startActivity(Intent(this, TutorialWearActivity::class.java))
        finish()
    }

    override fun openOfflineInfo(viewModel: HomeData) {
        val intent = Intent(this, OfflineInfoWearActivity::class.java)

        val bundle = Bundle()
        // The target screen must read the model under this same key; HomeData must be Serializable
        // for this call to compile.
        bundle.putSerializable("EXTRA_VIEW_MODEL", viewModel)
        intent.putExtras(bundle)

        startActivity(intent)
        // Finishing removes the splash screen, so Back from the next screen does not return to it.
        finish()
    }
}
