/*
 * Shows a KYC warning screen for one solicitation and forwards the user's choices to an injected
 * controller. Three serializable intent extras (solicitation, step, origin screen) are read lazily
 * with defaults, and onCreate asks the controller to confirm the solicitation off the main thread.
 * The controller answers through the KycAwarenessUi callbacks (render, closeKyc, displayDialog,
 * showError, blockFeature), and each one moves its work onto the main context before touching
 * views or finishing. Injection must finish before super.onCreate, and the binding must exist
 * before the controller is first called.
 */
package net.norvemex.mescomptes.kyc.gsk

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fr.lorveto.kyc.ipe.PrioritySolicitationViewHolder
import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessUi
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessAndCoercionViewModel as KycAwarenessViewModel
import fr.lorveto.kyc.ipe.infrastructure.SolicitationInteractorBridge
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AlertDialogCustomTitleBinding
import net.norvemex.mescomptes.databinding.KycDataAwarenessAndCoercionBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.kyc.gsk.hubinfo.PersonalInfoHubActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class KycAwarenessAndCoercionActivity : GreenActivity(), KycAwarenessUi {

    companion object {
        /**
         * Extras keys shared by createIntent and the lazy readers below, so callers should build
         * the intent through createIntent for the values to be found.
         */
        private const val PRIORITY_SOLICITATION_PARAM = "PARAM#1000"
        private const val COERCION_STATUS_PARAM = "PARAM#2000"
        private const val ORIGIN_SCREEN_PARAM = "PARAM#3000"

        /**
         * JvmStatic exposes createIntent as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            prioritySolicitation: PrioritySolicitation,
            coercionStatus: SolicitationStep,
            originScreen: OriginScreen
        ): Intent = Intent(context, KycAwarenessAndCoercionActivity::class.java)
            .putExtra(PRIORITY_SOLICITATION_PARAM, prioritySolicitation)
            .putExtra(COERCION_STATUS_PARAM, coercionStatus)
            .putExtra(ORIGIN_SCREEN_PARAM, originScreen)
    }

    @Inject
    lateinit var controller: SolicitationInteractorBridge

    /**
     * The extra is read on first access, after the intent is available. API 33 and later use the
     * typed getSerializableExtra overload, and older versions use the untyped call with a safe
     * cast. A missing extra or one of the wrong type yields NONE instead of throwing.
     */
    private val prioritySolicitation: PrioritySolicitation by lazy {
        val extra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(PRIORITY_SOLICITATION_PARAM, PrioritySolicitation::class.java)
        } else {
            intent.getSerializableExtra(PRIORITY_SOLICITATION_PARAM) as? PrioritySolicitation
        }
        extra ?: PrioritySolicitation.NONE
    }
    /**
     * The same read pattern as above, falling back to UNKNOWN.
     */
    private val coercionStatus: SolicitationStep by lazy {
        val extra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(COERCION_STATUS_PARAM, SolicitationStep::class.java)
        } else {
            intent.getSerializableExtra(COERCION_STATUS_PARAM) as? SolicitationStep
        }
        extra ?: SolicitationStep.UNKNOWN
    }
    /**
     * The same read pattern as above, falling back to CARDS.
     */
    private val originScreen: OriginScreen by lazy {
        val extra = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(ORIGIN_SCREEN_PARAM, OriginScreen::class.java)
        } else {
            intent.getSerializableExtra(ORIGIN_SCREEN_PARAM) as? OriginScreen
        }
        extra ?: OriginScreen.CARDS
    }

    /**
     * Created at construction with this activity; every controller call and every UI callback in
     * this class goes through it.
     */
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)
    private lateinit var binding: KycDataAwarenessAndCoercionBinding

    /**
     * Closing any dialog shown through the base class also closes this screen, so an error dialog
     * from showError ends the flow.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    private fun bindClickListeners() {
        // Opens the personal info hub and finishes, so this screen is not left underneath it.
        binding.kycPersonalInfoUploadButton.setOnClickListener { _ ->
            startActivity(PersonalInfoHubActivity.createIntent(this@KycAwarenessAndCoercionActivity, originScreen))
            finish()
        }
        // Later behaves exactly like back, so the controller decides what happens next.
        binding.kycLaterTextView.setOnClickListener { _ -> onBackPressed() }
        // Opens home at the CONTACT drawer item without finishing this screen.
        binding.kycContactAdvisorTextView.setOnClickListener { _ ->
            startActivity(loginFactory.getHomeIntentForItem(this@KycAwarenessAndCoercionActivity, DrawerMenuItem.CONTACT, null))
        }
        binding.kycBackImageView.setOnClickListener { _ -> onBackPressed() }
    }

    private fun showConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int = R.string.kyc_warning_orange_second_part,
        @StringRes positiveButtonRes: Int,
        @StringRes negativeButtonRes: Int = R.string.common_later
    ) {
        // Uses an inflated custom title view with the given title text. The dialog is not
        // cancelable, so the user must pick a button. Both buttons finish this screen, and the
        // positive one first opens the personal info hub.
        AlertDialogCustomTitleBinding.inflate(layoutInflater).also { titleBinding ->
            titleBinding.root.text = getString(titleRes)
            AlertDialog.Builder(this)
                .setCustomTitle(titleBinding.root)
                .setMessage(getString(messageRes))
                .setCancelable(false)
                .setPositiveButton(positiveButtonRes) { dialog, _ ->
                    dialog.dismiss()
                    startActivity(PersonalInfoHubActivity.createIntent(this@KycAwarenessAndCoercionActivity, originScreen))
                    finish()
                }
                .setNegativeButton(negativeButtonRes) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so the controller is set
        // before any lifecycle work. PrioritySolicitationViewHolder wraps this activity for the
        // module.
        DaggerKycAwarenessComponent.builder()
            .appComponent(AppComponentHolder.component)
            .ipeModule(PrioritySolicitationViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // binding must be assigned before confirmSolicitation starts, because render reads it
        // from the callback.
        binding = KycDataAwarenessAndCoercionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The controller runs on the background context, and its outcome reaches this screen only
        // through the KycAwarenessUi callbacks.
        coroutineSwitcher.runOnBackground {
            controller.confirmSolicitation(prioritySolicitation, coercionStatus, originScreen)
        }
        bindClickListeners()
    }

    override fun onBackPressed() {
        // Back never finishes this screen directly; it asks the controller to restart the
        // solicitation, and the outcome comes back through render, closeKyc, displayDialog or
        // blockFeature.
        coroutineSwitcher.runOnBackground {
            controller.startSolicitation(prioritySolicitation, coercionStatus, originScreen)
        }
    }

    override fun render(kycAwarenessAndCoercionViewModel: KycAwarenessViewModel) {
        // render can be invoked from the background context, so all view updates are posted to the
        // main context.
        coroutineSwitcher.runOnMain {
            val viewModel = kycAwarenessAndCoercionViewModel
            val context: Context = this@KycAwarenessAndCoercionActivity
            binding.kycStep4DescriptionTextView.isVisible = viewModel.isStepFourDescriptionTextVisible
            binding.kycDescriptionTextView.isVisible = viewModel.isDescriptionTextVisible
            binding.kycWarningImageView.setVisibilityOr(viewModel.isKycImageVisible)
            binding.kycWarningImageView.setImageDrawable(ContextCompat.getDrawable(context, viewModel.warningDrawableRes))
            binding.kycWarningTextView.text = context.getString(viewModel.warningTextRes)
            binding.kycDescriptionHeaderTextView.text = context.getString(viewModel.descriptionHeaderTextRes)
            binding.kycWarningTitleTextView.text = context.getString(viewModel.warningTitleRes)
            binding.kycWarningTitleTextView.setTextColor(ContextCompat.getColor(context, viewModel.warningTitleColor))
            binding.kycDescriptionTextView.text = context.getString(viewModel.descriptionTextRes)
            binding.kycDescriptionTextView.setTextColor(ContextCompat.getColor(context, viewModel.statusTextColor))
            // The step 4 description gets the same text and colour as the main description. Which
            // of the two shows depends only on the visibility flags set above.
            binding.kycStep4DescriptionTextView.text = context.getString(viewModel.descriptionTextRes)
            binding.kycStep4DescriptionTextView.setTextColor(ContextCompat.getColor(context, viewModel.statusTextColor))
            binding.kycPersonalInfoUploadButton.text = context.getString(viewModel.personalInfoUploadButtonTextRes)
            // isInvisible hides the back arrow but keeps its layout space, unlike isVisible, which
            // removes the view from layout.
            binding.kycBackImageView.isInvisible = viewModel.isBackButtonInvisible
            // The view model supplies the child index directly, and it must be a valid child of
            // the flipper.
            binding.kycLaterAndContactViewFlipper.displayedChild = viewModel.kycLaterAndContactViewFlipperChild
        }
    }

    override fun closeKyc() {
        // Finishes without setting a result, so the caller receives the default cancelled result.
        coroutineSwitcher.runOnMain { finish() }
    }

    override fun displayDialog(@StringRes titleRes: Int, @StringRes positiveButtonRes: Int) {
        coroutineSwitcher.runOnMain {
            // Only the title and positive label are passed; the message and the "later" label use
            // showConfirmDialog's defaults.
            showConfirmDialog(
                titleRes = titleRes,
                positiveButtonRes = positiveButtonRes
            )
        }
    }

    override fun showError() {
        // The base class dialog is shown, and dismissing it finishes the screen through the
        // dismissDialog override.
        coroutineSwitcher.runOnMain { showDialog() }
    }

    override fun blockFeature() {
        coroutineSwitcher.runOnMain {
            // RESULT_FIRST_USER lets the calling activity tell a blocked feature apart from a
            // plain close, which reports the default cancelled result.
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }
}
