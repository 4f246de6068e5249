/*
 * Runs a confirmation screen: it decodes three statuses from the launch intent, passes them to a
 * controller on a background coroutine, and lets the controller drive the UI through the view
 * callbacks. Callers build the intent with createIntent, which stores each enum by name so the
 * lazy properties can decode it. The edoc component is built at the start of onCreate and disposed
 * in onDestroy, so its lifetime follows this activity.
 */
package net.norvemex.mescomptes.demat.edoc.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationInteractorBridge
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationView
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.EdocConfirmationViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.EdocumentConfirmationBinding
import net.norvemex.mescomptes.demat.edoc.EdocComponentFactory
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory
import net.norvemex.mescomptes.main.AppComponentHolder

class EdocConfirmationActivity : GreenActivity(), EdocConfirmationView {

    /**
     * Created with this activity; every switch between background and main-thread work below goes
     * through it.
     */
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Nothing in this class assigns it, so the bindActivity call in onCreate has to set it before
     * submitStatuses reads it; otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var kycEdocConfirmationController: EdocConfirmationInteractorBridge
    private lateinit var binding: EdocumentConfirmationBinding

    /**
     * Decoded on first access from the stored enum name. A missing extra gives UNKNOWN, while a
     * string that names no constant makes valueOf throw. For example, SolicitationStep.UNKNOWN is
     * stored as "UNKNOWN" and decodes back to the same constant.
     */
    private val docCoercionStatus: SolicitationStep by lazy {
        intent
            .getStringExtra(ARG_DOC_COERCION_STATUS)
            ?.let { SolicitationStep.valueOf(it) }
            ?: SolicitationStep.UNKNOWN
    }
    /**
     * Same decoding as docCoercionStatus, read from its own extra.
     */
    private val dataCoercionStatus: SolicitationStep by lazy {
        intent
            .getStringExtra(ARG_DATA_COERCION_STATUS)
            ?.let { SolicitationStep.valueOf(it) }
            ?: SolicitationStep.UNKNOWN
    }

    /**
     * Same decoding, but into SolicitationStatus, with SolicitationStatus.UNKNOWN as the fallback.
     */
    private val dataSolicitationStatus: SolicitationStatus by lazy {
        intent
            .getStringExtra(ARG_DATA_SOLICITATION_STATUS)
            ?.let { SolicitationStatus.valueOf(it) }
            ?: SolicitationStatus.UNKNOWN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the edoc component for this screen and injects its dependencies
        AppComponentHolder
            .component
            .scopeManager
            .get(EdocComponentFactory::class.java)
            .createConfirmationController(
                EdocConfirmationViewHolder(this),
                InteractorFactory()
            )
            .bindActivity(this)

        // The component is wired before super.onCreate runs.
        super.onCreate(savedInstanceState)

        // Assigned before the background submit starts, so the view callbacks that the controller
        // triggers find it initialized.
        binding = EdocumentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.terminateButton.setOnClickListener {
            contextSwitcher.runOnBackground {
                invokeGlobalSolicitationForEdocConfirmation()
            }
        }
        // Sends the statuses once per onCreate. Reading them here also runs their lazy decoding
        // off the main thread.
        contextSwitcher.runOnBackground {
            kycEdocConfirmationController.submitStatuses(
                docCoercionStatus,
                dataCoercionStatus,
                dataSolicitationStatus
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the component obtained in onCreate.
        AppComponentHolder
            .component
            .scopeManager
            .disposeComponent(EdocComponentFactory::class.java)
    }

    /**
     * Reports the DOC origin screen to the controller when the terminate button is tapped.
     */
    private fun invokeGlobalSolicitationForEdocConfirmation() {
        contextSwitcher.runOnBackground {
            kycEdocConfirmationController.handleOrigin(OriginScreen.DOC)
        }
    }

    override fun setDescriptionVisible(visible: Boolean) {
        // The controller calls these callbacks from background work, so each one moves its UI
        // change onto the main thread.
        contextSwitcher.runOnMain {
            // GONE removes the text from the layout rather than only hiding it.
            binding.stepFourText.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun closeScreen() {
        contextSwitcher.runOnMain {
            finish()
        }
    }

    override fun showConfirmation() {
        contextSwitcher.runOnMain {
            showDialog()
        }
    }

    companion object Launcher {
        /**
         * Keys are private, so only intents built by createIntent carry these extras.
         */
        private const val ARG_DOC_COERCION_STATUS = "PARAM#2"
        private const val ARG_DATA_COERCION_STATUS = "PARAM#3"
        private const val ARG_DATA_SOLICITATION_STATUS = "PARAM#4"

        @JvmStatic
        fun createIntent(
            context: Context,
            docCoercionStatus: SolicitationStep,
            dataCoercionStatus: SolicitationStep,
            dataSolicitationStatus: SolicitationStatus
        ): Intent {
            return Intent(context, EdocConfirmationActivity::class.java).apply {
                // Storing names rather than ordinals matches the valueOf decoding in the lazy
                // properties.
                putExtra(ARG_DOC_COERCION_STATUS, docCoercionStatus.name)
                putExtra(ARG_DATA_COERCION_STATUS, dataCoercionStatus.name)
                putExtra(ARG_DATA_SOLICITATION_STATUS, dataSolicitationStatus.name)
            }
        }
    }
}
