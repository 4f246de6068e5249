/*
 * Drives the cashback rubric footer: on creation it gets a FooterController injected through the
 * cashback module scope, fills three texts with links, then asks the controller to open the GDPR
 * page. The FooterView callbacks showError and openLink each rewrite the same legal disclaimer
 * text. openUrl leaves the screen through a view intent, and showDigitalAssistanceUnavailable
 * shows a dialog. Both texts built by setClickableLinkText send taps back to the controller's
 * openDigitalAssistance.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.footer

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.cashback.enlisted.rubric.footer.FooterPresenter
import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterController
import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterView
import fr.lorveto.shared.android.ui.view.setHtmlText
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.databinding.CashbackLegalBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackRubricFooterViewController(
    private val context: Context,
    private val footerBinding: CashbackLegalBinding,
    private val resources: Resources
) : FooterView {

    companion object {
        private const val LEGAL_NOTICE_URL = "https://bank.example/securite-et-infos-legales"
        private const val EXTRA_BANKING_SERVICES_URL = "https://bank.example/fr/extra-banking-services"
    }

    /**
     * Set by the onFooterEvent chain in init. Reading a lateinit property before it is set throws,
     * so every use here must come after that chain has run.
     */
    @Inject
    lateinit var controller: FooterController

    init {
        // Injection has to finish before openGdprPage is called at the end of init, because that
        // call reads the lateinit controller.
        AppComponentHolder.component
            .getScopeManager()
            .get(CashbackModules::class.java)
            .provideRubricFooter(FooterPresenter(this))
            .onFooterEvent(this)
        setupTexts()
        controller.openGdprPage()
    }

    /**
     * Formats the no_gdpr disclaimer with only the legal notice URL. It replaces whatever text
     * openLink or an earlier call put in the same view.
     */
    override fun showError() {
        val noticeWithoutGdpr =
            resources.getString(
                R.string.cashback_rubric_footer_legal_disclaimer_notice_no_gdpr,
                LEGAL_NOTICE_URL
            )

        applyLinkText(footerBinding.legalDisclaimerTextView, noticeWithoutGdpr)
    }

    override fun openUrl(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    }

    override fun showDigitalAssistanceUnavailable() {
        AlertDialog.Builder(context)
            .setMessage(R.string.shared_feature_disabled_message)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(true)
            .show()
    }

    /**
     * Passes the given link as the first format argument and the legal notice URL as the second.
     * The resource's placeholders must expect them in that order.
     */
    override fun openLink(link: String) {
        val notice =
            resources.getString(
                R.string.cashback_rubric_footer_legal_disclaimer_notice,
                link,
                LEGAL_NOTICE_URL
            )

        applyLinkText(footerBinding.legalDisclaimerTextView, notice)
    }

    private fun setupTexts() {
        val firstText = footerBinding.legalNotComingFirstTextView
        setClickableLinkText(
            R.string.cashback_rubric_footer_legal_not_coming_content_first,
            R.string.cashback_rubric_footer_legal_not_coming_content_link,
            firstText
        )

        val secondText = footerBinding.legalNotComingSecondTextView
        setClickableLinkText(
            R.string.cashback_rubric_footer_legal_not_coming_content_second,
            R.string.cashback_rubric_footer_legal_not_coming_content_link,
            secondText
        )

        val disableText = resources.getString(
            R.string.cashback_rubric_footer_disable_content,
            EXTRA_BANKING_SERVICES_URL
        )
        applyLinkText(footerBinding.disableServiceTextView, disableText)
    }

    /**
     * Renders the text as HTML through setHtmlText. The LinkMovementMethod is what lets the links
     * in the text react to taps.
     */
    private fun applyLinkText(textView: TextView, text: String) {
        textView.setHtmlText(text)
        textView.linksClickable = false
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Formats the link string into the content, then makes only its first occurrence a clickable
     * span that calls openDigitalAssistance. For example, content "Call assistance" with link
     * "assistance" gives index 5 and a span over 5..15. If the content does not contain the link,
     * indexOf returns -1 and setSpan throws.
     */
    private fun setClickableLinkText(textRes: Int, linkRes: Int, textView: TextView) {
        val link = resources.getString(linkRes)
        val content = resources.getString(textRes, link)

        object : ClickableSpan() {
            override fun onClick(textView: View) {
                controller.openDigitalAssistance()
            }
        }.apply {
            val contentIndex = content.indexOf(link)
            val spannable = SpannableString(content)
            spannable.setSpan(
                this,
                contentIndex,
                contentIndex + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background colour the span would otherwise show while
        // it is pressed.
        textView.highlightColor = Color.TRANSPARENT
    }
}
