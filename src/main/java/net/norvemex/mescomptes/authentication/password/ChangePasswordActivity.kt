/*
 * Runs a three-step change of a grid-entered secret code: current code, new code, then
 * confirmation, each taken from the grid's completion callback and routed by the `step` counter.
 * The activity is both the view for `ChangePasswordController` and the grid listener. Grid and
 * controller callbacks are moved onto the main thread through `coroutineSwitcher`, while the
 * change request runs in the background. The listener and the decorator value are attached in
 * onStart and cleared in onStop, so grid events only reach this screen while it is started.
 * `hideLoader` marks the change as done, and its dialog ends the flow by either starting a new
 * task stack into the app or finishing.
 */
package net.norvemex.mescomptes.authentication.password

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import fr.lorveto.android.common.grid.GridController
import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordController
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordView
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.grid.AuthenticationComponent
import net.norvemex.mescomptes.authentication.grid.AuthenticationGridComponent
import net.norvemex.mescomptes.authentication.grid.ResizingGridView
import net.norvemex.mescomptes.databinding.ChangePasswordActivityBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Keeps the three entered codes in memory until the confirmation step hands them to the
 * controller.
 */
class ChangePasswordActivity :
        GreenActivity(),
        ChangePasswordView,
        GridController.GridListener {

    @Inject lateinit var controller: ChangePasswordController
    @Inject lateinit var gridViewController: ResizingGridView
    /**
     * Holds `gridViewController` only between onStart and onStop, and null otherwise.
     */
    @Inject lateinit var gridViewDecorator: com.elnovex.executordecorator.ValueHolder<GridView>

    private lateinit var binding: ChangePasswordActivityBinding
    /**
     * Each code stays null until its step completes, and is cleared again when the user steps back
     * or the flow resets.
     */
    private var currentPassword: String? = null
    private var newPassword: String? = null
    private var confirmPassword: String? = null
    /**
     * Read once in onCreate, and checked together with `passwordChanged` in exitFlow.
     */
    private var shouldProceedToApp: Boolean = false
    private var redirectIntent: Intent? = null
    /**
     * Set only in hideLoader, so closing before completion finishes the activity instead of
     * entering the app.
     */
    private var passwordChanged: Boolean = false

    private val coroutineSwitcher =
            LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * Valid values are 1 to 3. `showStep`, `onCodeEntered` and `onBackPressed` ignore any other
     * value.
     */
    private var step = 1

    // -- Initialization

    private fun injectDependencies() {
        // Registers a new grid component under the `AuthenticationComponent` key and reads it back
        // to build the password subcomponent that fills the `@Inject` fields.
        val scopeManager = AppComponentHolder.component.scopeManager
        val authenticationComponent = AuthenticationGridComponent.builder()
                .mainComponent(AppComponentHolder.component)
                .build()
        scopeManager.putComponent(AuthenticationComponent::class.java, authenticationComponent)
        scopeManager.get(AuthenticationComponent::class.java)
                .createPasswordComponent(ChangePasswordModule(this))
                .inject(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The close button appears only when the launching intent allowed it. `newRedirectIntent`
        // always passes false here.
        if (intent.getBooleanExtra(EXTRA_ALLOW_BACK, false)) {
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
                setHomeActionContentDescription(R.string.close)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Clears all three codes and the grid and returns to step one. The rating bar is left as it
     * is.
     */
    private fun resetFlow() {
        currentPassword = null
        newPassword = null
        confirmPassword = null
        step = 1
        showStep(step)
        gridViewController.resetGrid()
    }

    private fun exitFlow() {
        // Both flags must hold. For example, if `shouldProceedToApp` is true but the user closes
        // at step 1, `passwordChanged` is false and the activity just finishes.
        if (shouldProceedToApp && passwordChanged) {
            // A stored redirect intent is passed through `loginFactory`. Without one, the home
            // intent is used.
            val intent = redirectIntent?.let { loginFactory.getRedirectIntent(this, it) }
                    ?: loginFactory.getHomeIntent(this)
            TaskStackBuilder.create(this)
                    .addNextIntent(intent)
                    .startActivities()
        } else {
            finish()
        }
    }

    // -- Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the injected fields exist before `attachView` and the other calls below.
        injectDependencies()
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_prehome))
        super.onCreate(savedInstanceState)
        binding = ChangePasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        shouldProceedToApp =
                intent.getBooleanExtra(ChangePasswordActivity.Companion.EXTRA_PROCEED_TO_APP, false)
        setupToolbar()
        // Step one is tracked here because `showStep` is not called on creation.
        sendScreen(
                page = "Connexion",
                screen = "Connexion/modifier code secret/etape 1 code actuel",
                attributes = mapOf("Form.start" to "1"),
                form = Form("Modifier code secret", "Etape 1")
        )

        // On API 33 and up the typed getter is used. Older versions use the untyped getter with a
        // safe cast, so a non-Intent extra yields null.
        redirectIntent =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(EXTRA_INTENT, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_INTENT) as? Intent
            }

        gridViewController.attachView(binding.loginGrid)
    }

    override fun onDestroy() {
        // The grid timer is stopped only when the activity is really finishing, not when it is
        // destroyed for recreation.
        if (isFinishing) {
            gridViewController.stopTimer()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            exitFlow()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The grid is cleared before navigating. At step 1 the flow exits, and at steps 2 and 3 it
        // goes back one step, dropping the codes from that step on.
        gridViewController.resetGrid()
        when (step) {
            1 -> exitFlow()
            2 -> goBackToStepOne()
            3 -> goBackToStepTwo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Showing idle state and registering the listener here pairs with the cleanup in onStop.
        gridViewController.showIdleIfNotDisplayed()
        gridViewDecorator.setValue(gridViewController)
        gridViewController.listener = this
    }

    override fun onStop() {
        gridViewDecorator.setValue(null)
        gridViewController.listener = null
        super.onStop()
    }

    // -- ChangePasswordView

    override fun showLoader() {
        coroutineSwitcher.runOnMain {
            gridViewController.showLoading()
        }
    }

    /**
     * The dialog cannot be cancelled, and OK sends the user back to step one to re-enter the
     * current code.
     */
    override fun showRepositoryError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            trackError(errorDisplayModel)
            AlertDialog.Builder(this@ChangePasswordActivity)
                    .setMessage(errorDisplayModel.message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> goBackToStepOne() }
                    .show()
        }
    }

    /**
     * OK resets the whole flow, including the confirmation code and the grid, then dismisses the
     * dialog.
     */
    override fun showChangePasswordError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            trackError(errorDisplayModel)
            AlertDialog.Builder(this@ChangePasswordActivity)
                    .setTitle(errorDisplayModel.title)
                    .setMessage(errorDisplayModel.message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        resetFlow(); dialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * The loader is hidden by marking the change done, stopping the timer, tracking step 4, asking
     * the controller in the background for its post-login work, and then showing a success dialog
     * whose OK runs exitFlow.
     */
    override fun hideLoader() {
        coroutineSwitcher.runOnMain {
            passwordChanged = true
            gridViewController.stopTimer()
            gridViewController.resetGrid()
            sendScreen(
                page = "Connexion",
                screen = "Connexion/modifier code secret/etape 4 validation nouveau code",
                attributes = mapOf("Form.end" to "1"),
                form = Form("Modifier code secret", "Etape 4")
            )

            coroutineSwitcher.runOnBackground {
                controller.showPostLogin()
            }

            AlertDialog.Builder(this@ChangePasswordActivity)
                    .setMessage(getString(R.string.change_password_success_message))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> exitFlow() }
                    .show()
        }
    }

    // -- GridListener

    override fun onCancel() = Unit

    override fun onErrorShown(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            trackError(errorDisplayModel)
        }
    }

    override fun onCodeComplete(displayModel: GridDisplayModel, password: String) {
        coroutineSwitcher.runOnMain {
            onCodeEntered(password, displayModel)
        }
    }

    override fun onDigitCountChanged(digitCount: Int) {
        coroutineSwitcher.runOnMain {
            // The rating mirrors the number of digits typed, so 4 digits gives a rating of 4.0.
            binding.authenticationRating.rating = digitCount.toFloat()
        }
    }

    // -- Steps

    private fun showStep(step: Int) {
        when (step) {
            1 -> showStepOne()
            2 -> showStepTwo()
            3 -> showStepThree()
        }
    }

    private fun showStepOne() {
        sendScreen(
                page = "Connexion",
                screen = "Connexion/modifier code secret/etape 1 code actuel",
                attributes = mapOf("Form.start" to "1"),
                form = Form("Modifier code secret", "Etape 1")
        )
        animateToStep(
                R.string.change_password_step_one,
                R.string.accessibility_change_gris_step1,
                R.string.change_password_actual_code
        )
    }

    private fun showStepTwo() {
        sendScreen(
                page = "Connexion",
                screen = "Connexion/modifier code secret/etape 2 nouveau code",
                form = Form("Modifier code secret", "Etape 2")
        )
        animateToStep(
                R.string.change_password_step_two,
                R.string.accessibility_change_gris_step2,
                R.string.change_password_new_code
        )
    }

    private fun showStepThree() {
        sendScreen(
                page = "Connexion",
                screen = "Connexion/modifier code secret/etape 3 confirmation nouveau code",
                form = Form("Modifier code secret", "Etape 3")
        )
        animateToStep(
                R.string.change_password_step_three,
                R.string.accessibility_change_gris_step3,
                R.string.change_password_new_code_confirm
        )
    }

    private fun animateToStep(
            @StringRes stepNumberRes: Int,
            @StringRes stepAccessibilityRes: Int,
            @StringRes stepTitleRes: Int
    ) {
        // The container slides left by its full width in 300 ms. At the end the labels are swapped
        // and the grid is reset. The container then jumps to the right edge and slides back to 0.
        // For a width of 1080 it goes 0, then -1080, then 1080, then 0.
        binding.stepContainer.animate()
                .translationX(-binding.container.width.toFloat())
                .setDuration(300)
                .setInterpolator(androidx.interpolator.view.animation.FastOutLinearInInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.stepNumber.text = resources.getString(stepNumberRes)
                        binding.stepNumber.contentDescription = resources.getString(stepAccessibilityRes)
                        binding.stepTitle.text = resources.getString(stepTitleRes)

                        // Clearing the grid while the container is off screen means the next step
                        // starts with no digits shown.
                        gridViewController.resetGrid()

                        // Placing the container off screen on the right makes the new step enter
                        // from the opposite side.
                        binding.stepContainer.translationX = binding.container.width.toFloat()
                        // A view keeps one ViewPropertyAnimator whose listener persists across
                        // `animate()` calls. Clearing the listener stops this end callback from
                        // running again after the slide-in.
                        binding.stepContainer.animate()
                                .translationX(0f)
                                .setDuration(300)
                                .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                                .setListener(null)
                    }
                })

    }

    // -- Actions

    private fun onCodeEntered(
            password: String,
            displayModel: GridDisplayModel
    ) {
        // Routes the completed code by current step. Steps 1 and 2 store it and advance, and step
        // 3 submits.
        when (step) {
            1 -> onCurrentPasswordEntered(password)
            2 -> onNewPasswordEntered(password)
            3 -> newConfirmedCodeEntered(password, displayModel)
        }
    }

    private fun onCurrentPasswordEntered(password: String) {
        currentPassword = password
        // Moves to the next step immediately. The labels change only once the slide-out animation
        // ends.
        step++
        showStep(step)
    }

    private fun onNewPasswordEntered(password: String) {
        newPassword = password
        step++
        showStep(step)
    }

    private fun newConfirmedCodeEntered(
            password: String,
            displayModel: GridDisplayModel
    ) {
        confirmPassword = password
        // The fields are read inside the background block. If any code is null, for example after
        // a reset, nothing is sent.
        coroutineSwitcher.runOnBackground {
            val oldPwd = currentPassword
            val newPwd = newPassword
            val confirmPwd = confirmPassword

            if (oldPwd == null || newPwd == null || confirmPwd == null) {
                return@runOnBackground
            }
            controller.changePassword(
                    oldPwd,
                    newPwd,
                    confirmPwd,
                    displayModel
            )
        }
        // The loader shows at once on the main thread while the request runs. `step` stays 3, so
        // back still returns to step two.
        gridViewController.showLoading()
    }

    /**
     * Also zeroes the rating, because the grid's digit count is reset here without a callback.
     */
    private fun goBackToStepOne() {
        currentPassword = null
        newPassword = null
        binding.authenticationRating.rating = 0f
        step = 1
        showStep(step)
    }

    /**
     * Keeps the current code, so only the new and confirmation codes are entered again.
     */
    private fun goBackToStepTwo() {
        newPassword = null
        confirmPassword = null
        binding.authenticationRating.rating = 0f
        step = 2
        showStep(step)
    }

    companion object {

        /**
         * Carries the optional intent to open after a successful change.
         */
        private const val EXTRA_INTENT = "EXTRA_INTENT"
        private const val EXTRA_PROCEED_TO_APP = "extra_should_proceed_to_app"
        private const val EXTRA_ALLOW_BACK = "extra_allow_back"

        /**
         * Builds a plain launch. No redirect is stored, so a successful change with
         * `shouldProceedToApp` opens the home intent.
         */
        fun newIntent(
                context: Context,
                shouldProceedToApp: Boolean,
                allowBack: Boolean
        ): Intent =
                Intent(context, ChangePasswordActivity::class.java)
                        .putExtra(EXTRA_PROCEED_TO_APP, shouldProceedToApp)
                        .putExtra(EXTRA_ALLOW_BACK, allowBack)

        /**
         * Always disables the close button and adds the redirect, which is used only when
         * proceeding after a successful change.
         */
        fun newRedirectIntent(
                context: Context,
                shouldProceedToApp: Boolean,
                redirectIntent: Intent
        ): Intent =
                newIntent(context, shouldProceedToApp, false)
                        .putExtra(EXTRA_INTENT, redirectIntent)
    }
}
