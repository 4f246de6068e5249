/*
 * Drives a check-opposition flow: injects its controller, loads account data on a background
 * coroutine, and swaps fragments and view-flipper pages on the main thread as the controller calls
 * back through CheckOppositionView and CheckAccountListView. Each forward fragment replacement
 * advances the step header, and each back press moves it back, so the two stay in step. The last
 * step is CheckOppositionConfirmationActivity, started for a result; when it returns RESULT_OK
 * this activity finishes too. The scoped AppComponent fetched in onCreate is disposed in
 * onDestroy.
 */
package net.norvemex.mescomptes.checkopposition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import fr.lorveto.checkopposition.CheckAccountModule
import fr.lorveto.checkopposition.infrastructure.CheckAccountListView
import fr.lorveto.checkopposition.infrastructure.CheckAccountViewModel
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckOppositionBinding
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView
import net.norvemex.mescomptes.ui.StepperView.StepDirection
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckOppositionActivity : GreenActivity(), CheckOppositionView, CheckAccountListView {
    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, CheckOppositionActivity::class.java)
    }
    lateinit var controller: ConfirmCheckController
    lateinit var stepHeaderViewController: StepperView
    lateinit var binding: CheckOppositionBinding
    /**
     * Controller work goes through runOnBackground and every view change it triggers goes through
     * runOnMain, because the callbacks arrive off the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so the lateinit controller is set before
        // callController uses it at the end of onCreate.
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
            .createCheckOppositionComponent(CheckAccountModule(this))
            .injectCheckOppositionActivity(this)

        super.onCreate(savedInstanceState)
        binding = CheckOppositionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        // Three header steps. Each replaceFragment call moves the header one step forward.
        val checkOppositionStepList = listOf(
            Step(R.string.check_opposition_choice, R.string.check_opposition_step_number_1_4),
            Step(R.string.check_opposition_information, R.string.check_opposition_step_number_2_4),
            Step(R.string.check_opposition_summary, R.string.check_opposition_step_number_3_4)
        )
        stepHeaderViewController = StepperView(resources, binding.includeStepTrainHeader.root, checkOppositionStepList)
        // The first load starts as soon as the views exist. The result arrives later through
        // showAccounts or showError.
        callController()
    }

    override fun onDestroy() {
        // Releases the scoped component fetched in onCreate, so the next onCreate builds a fresh
        // one.
        AppComponentHolder.component.getScopeManager().disposeComponent(AppComponent::class.java)
        super.onDestroy()
    }

    override fun showAccounts(checkAccountList: List<CheckAccountViewModel>) {
        coroutineSwitcher.runOnMain {
            addInitialFragment()
            // Leaves the initial page (child 0) for child 1 once accounts are loaded. The account
            // list itself is not used here.
            binding.viewFlipper.displayedChild = 1
        }
    }

    override fun showAccountName(title: String) {
        this.setTitle(title)
    }

    override fun showSelectedAccount(checkAccount: CheckAccountViewModel) {
    }

    override fun showAccountIban(analyticsCheckType: String) {
        // Request code 123 is matched in onActivityResult to close this flow when the confirmation
        // screen reports success.
        startActivityForResult(CheckOppositionConfirmationActivity.newIntent(this, analyticsCheckType), 123)
    }

    override fun navigateBack() {
        finish()
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 2
            binding.includeErrorView.errorMessage.text = getString(R.string.error_unavailable_feature)
            binding.includeErrorView.retryButton.setOnClickListener {
                // Returns to page 0 before retrying, so the error page is hidden while reload
                // runs.
                binding.viewFlipper.displayedChild = 0
                callController()
            }
        }
    }

    private fun callController() {
        coroutineSwitcher.runOnBackground {
            controller.reload()
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right_to_left,
            R.anim.slide_out_right_to_left,
            R.anim.slide_in_left_to_right,
            R.anim.slide_out_left_to_right
        )
        fragmentTransaction.replace(R.id.fragmentContainer, fragment)
        // Adding to the back stack lets a back press pop to the previous step fragment.
        fragmentTransaction.addToBackStack(null)
        // Commits even after state has been saved, because callbacks can arrive at any time. Such
        // a transaction may be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss()
        stepHeaderViewController.navigate(StepDirection.FORWARD)
    }

    private fun addInitialFragment(){
        // Guards against adding a second step-1 fragment when showAccounts runs again or the
        // fragment manager already restored one. This fragment is not on the back stack.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null) return
        val fragment = CheckOppositionStep1Fragment.create()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragmentContainer, fragment)
        }.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The confirmation activity sets RESULT_OK on both its finish button and back press, so
        // either path also closes this activity.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Undoes the FORWARD move that replaceFragment made, keeping the header in line with the
        // popped fragment.
        stepHeaderViewController.navigate(StepDirection.BACKWARD)
    }

    private fun showSignedStep() {
        replaceFragment(CheckOppositionStep2SignedFragment.newInstance())
    }

    private fun showVirginStep(){
        replaceFragment(CheckOppositionStep2VirginFragment.newInstance())
    }

    private fun showConfirmationStep(){
        replaceFragment(ConfirmationFragment.create())
    }

    override fun showProgress() {
        showConfirmationStep()
    }

    private fun showConfirmationDialog(){
        replaceFragment(ConfirmationDialog.create())
    }

    override fun hideProgress() {
        showVirginStep()
    }

    override fun showEmptyState() {
        showConfirmationDialog()
    }

    override fun showGeneralError() {
        showSignedStep()
    }
}
