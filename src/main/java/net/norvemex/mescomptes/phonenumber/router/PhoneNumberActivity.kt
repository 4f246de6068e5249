/*
 * Routes the phone number settings flow between a view flipper, fragments and dialogs. On a fresh
 * start it shows flipper child 1 and runs the eligibility check on a background coroutine. The
 * PhoneNumberRouterView and AnrEligibilityView callbacks then swap in a fragment, run
 * presenter.load, open AnrEligibilityActivity, or show an error or Compose dialog. shouldLoad
 * stops the check from running again after a fragment is shown, after onRestart, or after
 * recreation. viewDecorator holds this activity only from onStart until onStop.
 */
package net.norvemex.mescomptes.phonenumber.router

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.android.common.phonenumber.router.PhoneNumberLoader
import fr.lorveto.android.common.phonenumber.router.PhoneNumberRouterView
import fr.lorveto.anr.enrollment.AnrCheckViewHolder
import fr.lorveto.anr.enrollment.infrastructure.check.AnrEligibilityView
import fr.lorveto.anr.enrollment.infrastructure.check.CheckController
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.anr.AnrEligibilityActivity
import net.norvemex.mescomptes.databinding.PhoneNumberBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.activation.PhoneActivationFragment
import net.norvemex.mescomptes.phonenumber.adding.PhoneNumberAddingFragment
import net.norvemex.mescomptes.phonenumber.added.PhoneNumberAddedFragment
import net.norvemex.mescomptes.phonenumber.anrv2.blockedwhenupdated.AnrStatusBlockedWhenUpdated
import net.norvemex.mescomptes.phonenumber.newcode.PhoneNumberNewCodeFragment

class PhoneNumberActivity :
    GreenActivity(),
    PhoneNumberRouterView,
    AnrEligibilityView {

    lateinit var binding: PhoneNumberBinding
    @Inject
    lateinit var presenter: PhoneNumberLoader
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView>
    @Inject
    lateinit var eligibilityAnrController: CheckController

    /**
     * Starts true for a new instance; showFragment and onRestart set it to false, and onCreate
     * restores it from the saved bundle.
     */
    private var shouldLoad = true
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(bundle: Bundle?) {
        // The component is built with AnrCheckViewHolder(this) and injected before super.onCreate,
        // so every lateinit field is set before any later callback uses it.
        val component = PhoneNumberRouterComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .enrollmentComponent(AnrCheckViewHolder(this))
            .build()
        component.inject(this)
        super.onCreate(bundle)

        binding = PhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.phoneNumberToolbar.toolbar

        setupToolbar(toolbar)

        // A null bundle means a first creation and leaves shouldLoad true. If the key is absent
        // the restored value defaults to false.
        if (bundle != null) {
            // Restores the flag saved in onSaveInstanceState
            shouldLoad = bundle.getBoolean("shouldLoad", false)
        }
    }

    /**
     * Saves [shouldLoad] so that it can be restored in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putBoolean("shouldLoad", shouldLoad)
        }
    }

    /**
     * Sets [shouldLoad] to false.
     */
    override fun onRestart() {
        super.onRestart()
        // onRestart runs before onStart when the activity comes back from stopped, so the check in
        // onStart is skipped on return.
        shouldLoad = false
    }

    override fun onStart() {
        super.onStart()
        viewDecorator.setValue(this)
        if (shouldLoad) {
            // Child 1 stays visible until a route calls showFragment, which switches back to child
            // 0.
            binding.viewFlipper.displayedChild = 1
            coroutineSwitcher.runOnBackground { eligibilityAnrController.start() }
        }

        // The screen is tracked on every start, whether or not the check runs.
        batchWrapper.trackScreen(BatchScreen.ANR)
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }

    /**
     * Each route below goes through showFragment, so shouldLoad becomes false. showNotActive and
     * showUpdate both show PhoneNumberAddingFragment.
     */
    override fun showNoPhoneNumber() = showFragment(PhoneNumberNewCodeFragment.newInstance())

    override fun showNotActive() = showFragment(PhoneNumberAddingFragment.newInstance())

    override fun showPending() = showFragment(PhoneActivationFragment.newInstance())

    override fun showUpdate() = showFragment(PhoneNumberAddingFragment.newInstance())

    override fun showLegacyUpdate() = showFragment(PhoneNumberAddedFragment.newInstance())

    override fun showError(errorDisplayModel: ErrorDisplayModel) = super.showErrorDialog(errorDisplayModel)

    /**
     * showRetry and showEligible both run presenter.load on a background coroutine.
     */
    override fun showRetry() =
        coroutineSwitcher.runOnBackground { presenter.load() }

    override fun showEligible() =
        coroutineSwitcher.runOnBackground { presenter.load() }

    override fun showNotEligible() =
        coroutineSwitcher.runOnMain {
            startActivity(AnrEligibilityActivity.newIntent(this@PhoneNumberActivity))
            finish()
        }

    override fun showError() =
        coroutineSwitcher.runOnMain { super.showDialog() }

    override fun showBlockedWhenUpdated() {
        // setContent replaces the whole content view, including binding.root, with the Compose
        // dialog, and dismissing the dialog finishes the activity.
        setContent {
            MdcTheme {
                AnrStatusBlockedWhenUpdated.AnrStatusBlockedWhenUpdatedDialog { finish() }
            }
        }
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // Dismissing any dialog routed here also finishes the activity.
        super.dismissDialog(dialog)
        finish()
    }

    private fun showFragment(fragment: Fragment) {
        shouldLoad = false
        // Child 0 holds the fragment container. replace keeps only the newest fragment there, and
        // commit applies the transaction asynchronously.
        binding.viewFlipper.displayedChild = 0
        supportFragmentManager.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_FADE)
            .replace(R.id.phoneNumberFragmentContainer, fragment)
            .commit()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so a new instance starts with shouldLoad true.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, PhoneNumberActivity::class.java)
    }
}
