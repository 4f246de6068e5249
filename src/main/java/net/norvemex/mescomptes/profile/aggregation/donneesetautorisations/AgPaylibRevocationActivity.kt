/*
 * Runs the first step of revoking the payment service from the data-sharing settings. On create it
 * injects two controllers through a component built from the app component, with this activity
 * passed as the view to both modules, then wires a revocation button and an underlined notice
 * link. Clicks run the controllers on a background context. The view callbacks switch to the main
 * context to open step 2, show a dialog or open the notice PDF.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView

import fr.lorveto.agpaylib.generalconditions.GeneralConditionsViewHolder
import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsTrigger
import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils

import javax.inject.Inject

import legalnoticeurlhelper.LegalNoticeUrlModule
import legalnoticeurlhelper.infrastructure.LegalNoticeUrlController
import legalnoticeurlhelper.infrastructure.LegalNoticeUrlView

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AgPaylibRevocationBinding
import net.norvemex.mescomptes.databinding.PaylibRevocationCommonBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AgPaylibRevocationActivity : GreenActivity(),
    GeneralConditionsView, LegalNoticeUrlView {

    private lateinit var binding: AgPaylibRevocationBinding
    private lateinit var revocationCommonBinding: PaylibRevocationCommonBinding
    /**
     * Built from this activity; both click handlers and all three view callbacks go through it to
     * change threads.
     */
    private val lifecycleSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.forActivity(this)

    @Inject
    lateinit var controller: GeneralConditionsTrigger

    @Inject
    lateinit var urlController: LegalNoticeUrlController

    private fun setNoticeLink(){
            underlineText(revocationCommonBinding.noticeLink)
            revocationCommonBinding.noticeLink.setOnClickListener {
                lifecycleSwitcher.runOnBackground {
                    urlController.execute()
                }
            }
    }

    private fun underlineText(view : TextView)
    {
        // Rebuilds the text as a plain string, so any existing spans are dropped; the underline
        // then covers index 0 to the length, for example 0 to 6 for a six-character label.
        val spannableString = SpannableString(view.text.toString())
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        view.text = spannableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit controllers are set before any
        // other creation code; because this activity is the view for both modules, the controllers
        // report back through the override methods below.
        DataAuthorizationsComponent.builder()
            .mainModule(AppComponentHolder.getComponent())
            .generalConditionsModule(GeneralConditionsViewHolder(this))
            .legalNoticeUrlModule(LegalNoticeUrlModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = AgPaylibRevocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Inflated after setContentView and attached to the root, so the shared revocation layout,
        // which holds the notice link, is added into this screen's own layout.
        revocationCommonBinding = PaylibRevocationCommonBinding.inflate(layoutInflater, binding.root, true)

        trackPage()
        setupToolbar(binding.revocationToolbar.toolbar)
        setRevocationButton()
        // Must follow the inflation of the common binding, whose noticeLink it underlines and
        // wires.
        setNoticeLink()
    }

    private fun trackPage() {
        trackScreen("Parametres", "Parametres/partage des donnees/revocation service/etape 1")
    }

    private fun setRevocationButton() {
        binding.revocationButton.setOnClickListener {
            // Runs the controller off the main thread, so a tap does not block the UI while it
            // works.
            lifecycleSwitcher.runOnBackground { controller.execute() }
        }
    }

    /**
     * Since the controller work runs in the background, UI work here is posted to the main
     * context; finishing after starting step 2 removes this screen from the back stack.
     */
    override fun showSuccess() {
        lifecycleSwitcher.runOnMain {
            startActivity(AgPaylibRevocationStep2Activity.createIntent(this@AgPaylibRevocationActivity))
            finish()
        }
    }

    /**
     * On the main context, the URL is handed to PdfUtils as a string together with this activity
     * and a message resource.
     */
    override fun displayLegalNoticeUrl(url: Uri) {
        lifecycleSwitcher.runOnMain {
            PdfUtils.openPdfInViewer(url.toString(), this@AgPaylibRevocationActivity, R.string.legal_notice_no_pdf_file)
        }
    }

    /**
     * Calls the dialog inherited from GreenActivity; using super means any override of showDialog
     * in this class would be bypassed.
     */
    override fun showFailure() {
        lifecycleSwitcher.runOnMain {
            super.showDialog()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AgPaylibRevocationActivity::class.java)
        }
    }

}
