package net.norvemex.mescomptes

import android.app.ActivityManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import fr.lorveto.batch.BatchManager
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureGate
import fr.lorveto.shared.featureflipper.FeatureGateView
import javax.inject.Inject
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.fingerprint.verification.FingerprintTokenExpiredController
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 *  Themed activity that adds feature flipping and fingerprint token expiry handling
 */
@Suppress("RedundantModalityModifier")
open class GreenActivity : GreenThemedActivity(), FeatureGateView {

    @Inject
    lateinit var batchWrapper: BatchManager

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    @Inject
    lateinit var baseErrorPresenter: ErrorPresenter

    @Inject
    lateinit var loginFactory: LoginNavigator

    lateinit var featureFlipperPresenter: FeatureGate

    private lateinit var fingerprintTokenExpiredViewController: FingerprintTokenExpiredController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and presenter creation must come before super.onCreate, because the parent
        // chain's onCreate uses injected fields.
        AppComponentHolder.component.injectGreenActivity(this)
        featureFlipperPresenter = FeatureGate(
            featureFlipper,
            baseErrorPresenter,
            view = this
        )

        // FeatureFlipperPresenter needs featureFlipper and baseErrorPresenter, so it is built only
        // after injectGreenActivity has run.
        super.onCreate(savedInstanceState)

        // Gives the recents screen the app name, launcher icon and dark green colour instead of
        // the defaults.
        val taskDescription = ActivityManager.TaskDescription(
            getString(R.string.app_name),
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher),
            ContextCompat.getColor(this, R.color.mcGreenDark)
        )
        @Suppress("DEPRECATION")
        setTaskDescription(taskDescription)

        // The controller gets a coroutine switcher tied to this activity's lifecycle, and is
        // attached here and detached in onDestroy.
        fingerprintTokenExpiredViewController = FingerprintTokenExpiredController(
            LifecycleCoroutineContextSwitcher.createForActivity(this)
        )

        fingerprintTokenExpiredViewController.attach(this)
    }

    override fun onDestroy() {
        fingerprintTokenExpiredViewController.detach()

        super.onDestroy()
    }

    override fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            it.setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    companion object

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 43 is handled here before the parent's 42 check; other codes go to
        // AuthenticatedActivity.
        when (requestCode) {
            // Result of the password verification for an expired fingerprint token
            43 -> fingerprintTokenExpiredViewController.onPasswordResult(
                resultCode
            )
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
