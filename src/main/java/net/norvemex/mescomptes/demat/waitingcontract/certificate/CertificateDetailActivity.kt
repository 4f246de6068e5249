/*
 * Shows the fields of a contract's certificate, loaded through an injected controller. onCreate
 * injects the controller and view holder, shows the view flipper's first child, registers this
 * activity in the holder and asks the controller for the certificate of the id read from the
 * intent. The controller answers through CertificateView: showCertificateDetail fills the text
 * fields and flips to the content child, while showError only opens a dialog. The holder is
 * cleared in onDestroy.
 */
package net.norvemex.mescomptes.demat.waitingcontract.certificate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import fr.lorveto.android.common.demat.viewmodel.CertificateDetailViewModel
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateActions
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateView
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ActivityCertificateDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Displays the details of a waiting contract's certificate
 */
class CertificateDetailActivity : GreenActivity(), CertificateView {



    /**
     * Set by CertificateDetailComponent's inject at the start of onCreate; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit
    var controller : CertificateActions

    /**
     * Holds this activity as the CertificateView from onCreate until onDestroy sets it back to
     * null.
     */
    lateinit
    var viewDecorator : com.elnovex.executordecorator.ValueHolder<CertificateView>

    // The contract Id
    private val contractId by lazy { intent.requireStringExtra(EXTRA_ID) }

    // Current view
    private lateinit var binding: ActivityCertificateDetailBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both lateinit fields are set before any other
        // step of creation.
        CertificateDetailComponent.newBuilder()
                .setMainComponent(AppComponentHolder.component)
                .build()
                .inject(this)
        
        super.onCreate(savedInstanceState)

        binding = ActivityCertificateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.appBar.toolbar)

        setupScrolling()

        // Child 0 stays visible until showCertificateDetail switches to child 1; showError leaves
        // the flipper on child 0.
        binding.viewFlipper.displayedChild = 0

        // Registered before showCertificate is called, so the holder already refers to this
        // activity when the request is made.
        viewDecorator.setValue(this)
        controller.showCertificate(contractId)
    }


    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }


    override fun showCertificateDetail(certificateDetail: CertificateDetailViewModel) {
        binding.serialNumberContentTextView.text = certificateDetail.serialNumber
        binding.subjectContentTextView.text = certificateDetail.subject
        binding.issuerContentTextView.text = certificateDetail.issuer
        binding.notBeforeDateContentTextView.text = certificateDetail.notBeforeDate
        binding.notAfterDateContentTextView.text = certificateDetail.notAfterDate
        binding.certificateContentTextView.text = certificateDetail.certificate


        // Certificate is loaded display it in the view
        binding.viewFlipper.displayedChild = 1
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }


    /**
     * Lets the certificate text scroll on its own inside the scroll view
     */
    private fun setupScrolling() {
        // Permit scrolling
        binding.certificateContentTextView.movementMethod = ScrollingMovementMethod()

        // Touches outside the certificate text are handled by the scroll view
        binding.certificateDetailScrollView.setOnTouchListener { _, _ ->
            // Allow the parent scroll to intercept the touch again
            binding.certificateContentTextView.parent.requestDisallowInterceptTouchEvent(false)
            // Returning false leaves the event unconsumed, so the scroll view still handles it
            // normally.
            false
        }
        // Touching the text asks its ancestors not to intercept, so a drag scrolls the text
        // through ScrollingMovementMethod instead of the outer scroll view; the scroll view's own
        // listener re-allows interception on its next touch.
        binding.certificateContentTextView.setOnTouchListener { _, _ ->
            // Disallow the touch request for parent scroll on touch
            binding.certificateContentTextView.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }


    companion object {
        // Extra holding the contract Id
        private const val EXTRA_ID = "extra_waiting_contract_id"

        /**
         * The only intent builder that supplies EXTRA_ID, which contractId reads lazily.
         */
        fun createIntent(context: Context, contractId: String): Intent {
            return Intent(context, CertificateDetailActivity::class.java)
                    .putExtra(EXTRA_ID, contractId)
        }
    }
}
