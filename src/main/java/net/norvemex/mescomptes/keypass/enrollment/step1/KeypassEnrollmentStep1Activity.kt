/*
 * First enrollment step: it loads the details to show and sends the chosen device name to the
 * controller. After Dagger injection, the activity places itself in viewDecorator and starts
 * controller.load(). The controller's results come back through the EnrollmentStep1View callbacks,
 * which switch the ViewFlipper between its loading, form and retry children. When enrollment
 * succeeds, navigateToStep2 passes the shown phone number and the typed device name on to step 2.
 */
package net.norvemex.mescomptes.keypass.enrollment.step1

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import fr.lorveto.android.common.keypass.enrollment.step1.EnrollmentStep1Controller
import fr.lorveto.android.common.keypass.enrollment.step1.EnrollmentStep1View
import fr.lorveto.android.common.keypass.enrollment.step1.EnrollmentStep1ViewModel
import fr.lorveto.android.common.ui.view.EditTextUtils
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.keypass.enrollment.step2.KeypassEnrollmentStep2Activity
import net.norvemex.mescomptes.main.AppComponent
import net.norvemex.mescomptes.ui.view.LoadingButton

class KeypassEnrollmentStep1Activity : GreenActivity(), EnrollmentStep1View {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, KeypassEnrollmentStep1Activity::class.java)
    }

    /**
     * Driven only through load() and enroll(); its outcomes reach this screen through the view
     * interface methods below.
     */
    @Inject
    lateinit var controller: EnrollmentStep1Controller

    /**
     * Holds the view the controller reports to; it refers to this activity only between onCreate
     * and onDestroy.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<EnrollmentStep1View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any use of controller or viewDecorator, since reading an unset
        // lateinit property throws UninitializedPropertyAccessException.
        DaggerKeypassEnrollmentStep1Component.builder().appComponent(AppComponent.get()).build().inject(this)
        setContentView(R.layout.activity_key_pass_enrollment_step1)

        setupToolbar(findViewById(ViewIds.toolbar))

        EditTextUtils.setup(findViewById<TextInputEditText>(ViewIds.deviceNameEditText))

        // Paired with setValue(null) in onDestroy, and done before controller.load() is first called.
        viewDecorator.setValue(this)

        // Child 0: loading, 1: enrollment form, 2: retry
        findViewById<ViewFlipper>(ViewIds.enrollmentViewFlipper).displayedChild = 0
        controller.load()
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * The suggested device name goes into both the editable field and the read-only label. Click
     * listeners are attached only here, so the buttons do nothing until loading has succeeded; a
     * repeated call replaces the earlier listeners.
     */
    override fun showEnrollmentStep1(enrollmentStep1ViewModel: EnrollmentStep1ViewModel) {
        findViewById<TextView>(ViewIds.titleTextView).text = enrollmentStep1ViewModel.title
        findViewById<TextView>(ViewIds.phoneNumberTextView).text = enrollmentStep1ViewModel.phoneNumber
        findViewById<TextInputEditText>(ViewIds.deviceNameEditText).setText(enrollmentStep1ViewModel.deviceName)
        findViewById<TextView>(ViewIds.deviceNameTextView).text = enrollmentStep1ViewModel.deviceName

        findViewById<LoadingButton>(ViewIds.validateButton).setOnClickListener { onSubmitClick(it) }
        findViewById<ImageView>(ViewIds.phoneNumberInfoImageView).setOnClickListener { showPhoneNumberHelp(it) }

        findViewById<LinearLayout>(ViewIds.formLayout).visibility = View.VISIBLE
        findViewById<ViewFlipper>(ViewIds.enrollmentViewFlipper).displayedChild = 1
    }

    /**
     * Like hideLoading, this re-enables the device name field and stops the button spinner, so the
     * user can submit again after a failure.
     */
    override fun showError(errorViewModel: ErrorViewModel) {
        super.displayError(errorViewModel)
        findViewById<TextInputEditText>(ViewIds.deviceNameEditText).isEnabled = true
        findViewById<LoadingButton>(ViewIds.validateButton).stopLoading()
    }

    override fun hideLoading() {
        super.dismissLoading()
        findViewById<TextInputEditText>(ViewIds.deviceNameEditText).isEnabled = true
        findViewById<LoadingButton>(ViewIds.validateButton).stopLoading()
    }

    /**
     * Retry switches back to loading (child 0) and asks the controller to load again.
     */
    override fun showRetryButton() {
        // setOnClickListener replaces any listener from an earlier retry, so each click starts
        // exactly one new load.
        findViewById<LoadingButton>(ViewIds.retryButton).setOnClickListener {
            findViewById<ViewFlipper>(ViewIds.enrollmentViewFlipper).displayedChild = 0
            controller.load()
        }
        findViewById<ViewFlipper>(ViewIds.enrollmentViewFlipper).displayedChild = 2
    }

    /**
     * Values are read back from the views rather than from the view model, so step 2 gets what the
     * user edited. For example, a suggested name "Pixel" changed to "Work phone" sends "Work
     * phone".
     */
    override fun navigateToStep2() {
        startActivity(
            KeypassEnrollmentStep2Activity.createIntent(
                this,
                findViewById<TextView>(ViewIds.phoneNumberTextView).text.toString(),
                findViewById<TextInputEditText>(ViewIds.deviceNameEditText).text.toString()
            )
        )
        // Stopped after starting step 2, so the button is idle if the user comes back to this
        // screen.
        findViewById<LoadingButton>(ViewIds.validateButton).stopLoading()
    }

    /**
     * The field text is sent as is; an empty field reaches enroll() as an empty string, with no
     * check here.
     */
    private fun onSubmitClick(view: View) {
        findViewById<LoadingButton>(ViewIds.validateButton).startLoading()
        controller.enroll(findViewById<TextInputEditText>(ViewIds.deviceNameEditText).text.toString())
    }

    /**
     * Built from the clicked view's context; the positive button only dismisses the dialog.
     */
    private fun showPhoneNumberHelp(view: View) {
        AlertDialog.Builder(view.context)
            .q(R.string.keypass_enrollment_step_one_phone_number)
            .f(R.string.keypass_enrollment_step_one_phone_number_message)
            .setPositiveButton(R.string.close) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .s()
    }
}
