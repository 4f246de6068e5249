/*
 * Gates navigation on the user's profile segments. A caller builds the launch Intent with
 * newIntent, which carries the next Intent and the profile types to check. onCreate injects
 * dependencies and then hands the segment names to the controller on a background coroutine. This
 * activity is the CheckSegmentView, so the result comes back as showAccessGranted, which starts
 * the carried Intent, or as showAccessDenied, which starts the login navigator's home Intent. Both
 * paths switch to the main thread and then finish the activity.
 */
package net.norvemex.mescomptes.checksegment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.navigation.checksegment.CheckSegmentViewHolder
import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentController
import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.entity.user.ProfileType
import javax.inject.Inject
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckSegmentActivity : AppCompatActivity(), CheckSegmentView {
    /**
     * Bound to this activity's lifecycle; it moves the controller work off the main thread and
     * brings UI callbacks back onto it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    @Inject
    lateinit var controller: CheckSegmentController

    @Inject
    lateinit var loginFactory: LoginNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the controller and navigator are set before
        // anything else in the activity uses them.
        DaggerCheckSegmentComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setViewHolder(CheckSegmentViewHolder(this))
            .build().inject(this)

        super.onCreate(savedInstanceState)

        coroutineSwitcher.runOnBackground {
            val segmentList = intent.getStringArrayListExtra(PARAM_SEGMENT_LIST)
            // Throws if the extra is absent, so this screen must be started through newIntent.
            controller.checkSegments(segmentList!!)
        }
    }

    override fun showAccessDenied() {
        coroutineSwitcher.runOnMain {
            val intent = loginFactory.getHomeIntent(this@CheckSegmentActivity)
            startActivity(intent)
            finish()
        }
    }

    override fun showAccessGranted() {
        coroutineSwitcher.runOnMain {
            // API 33 and above use the typed getter; older versions use the deprecated untyped one
            // with a safe cast, which gives null when the extra is missing or is not an Intent.
            val nextIntent = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(PARAM_NEXT_ACTIVITY, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(PARAM_NEXT_ACTIVITY) as? Intent
            }
            startActivity(nextIntent)
            finish()
        }
    }

    companion object {
        private const val PARAM_NEXT_ACTIVITY = "param#288"
        private const val PARAM_SEGMENT_LIST = "param#289"

        fun newIntent(context: Context, intent: Intent, segmentList: ArrayList<ProfileType>): Intent {
            val checkSegmentIntent = Intent(context, CheckSegmentActivity::class.java)
            checkSegmentIntent.putExtra(PARAM_NEXT_ACTIVITY, intent)
            // Profile types are sent by name, so a list of two types arrives here as their two
            // name strings.
            checkSegmentIntent.putStringArrayListExtra(PARAM_SEGMENT_LIST, ArrayList(segmentList.map { it.name }))
            return checkSegmentIntent
        }
    }
}
