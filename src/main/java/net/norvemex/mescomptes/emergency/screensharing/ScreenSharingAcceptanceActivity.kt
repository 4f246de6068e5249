/*
 * Hosts the screen where the user accepts screen sharing with an advisor, and renders the
 * agreement text with a trailing info icon. Taps on the accept button and on the agreement text go
 * to the injected presenter, which calls back through the ScreenSharingView methods such as
 * showDocument. Dagger injection has to run first in onCreate, because the theme comes from an
 * injected picker. viewDecorator.a receives this activity at the end of onCreate and null in
 * onDestroy.
 */
package net.norvemex.mescomptes.emergency.screensharing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MenuItem
import androidx.core.content.ContextCompat
import main.app.core.dependencies.MainDependencies
import main.app.core.dependencies.ThemePicker
import core.app.presentation.common.BaseActivity
import core.app.presentation.common.screensharing.ScreenSharingModule
import core.app.presentation.common.screensharing.ScreenSharingPresenter
import core.app.presentation.common.screensharing.view.ScreenSharingView
import core.app.domain.common.document.pdf.PdfReader
import kotlinx.android.synthetic.main.activity_onboarding_unblu.*
import net.norvemex.mescomptes.R
import org.jetbrains.anko.intentFor
import javax.inject.Inject

class ScreenSharingAcceptanceActivity : BaseActivity(), ScreenSharingView {

    @Inject
    lateinit var presenter: ScreenSharingPresenter
    @Inject
    lateinit var pdfReader: PdfReader
    @Inject
    lateinit var viewDecorator: s0.r.a.a<ScreenSharingView>
    @Inject
    lateinit var themePicker: ThemePicker

    /**
     * Shows the PDF at url inside rootContainer, with the legal notice string as its title and
     * null as the last argument.
     */
    override fun showDocument(url: String) {
        pdfReader.show(
            rootContainer,
            url,
            R.string.legal_notice_unblu,
            null
        )
    }

    /**
     * The order matters: inject first so themePicker exists, then call setTheme before
     * super.onCreate and setContentView so the inflated views use that theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainDependencies.instance.appComponent2
        val screenSharingModule = ScreenSharingModule()
        // Injection has to happen before the theme is applied
        DaggerScreenSharingComponent.builder()
            .screenSharingModule(screenSharingModule)
            .appComponent(appComponent)
            .build()
            .inject(this)

        setTheme(themePicker.theme())
        super.onCreate(savedInstanceState)
        trackScreen("Aide", "Aide/presentation partage ecran conseiller")
        setContentView(R.layout.activity_onboarding_unblu)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }

        val textContent = getString(R.string.unblu_cgu)
        // Shows an info icon in place of the trailing "+" of the agreement text
        with(aggreementTextView) {
            // The non-breaking space keeps the icon on the same line as the last word; the "+"
            // sits at index textContent.length + 1.
            val agreementTextRaw = textContent + "\u00a0+"
            val agreementText = SpannableString(agreementTextRaw)
            ContextCompat.getDrawable(context, R.drawable.ic_pictos_infos_unblu)?.also { cguIcon ->
                cguIcon.setBounds(0, 0, lineHeight * 9 / 10, lineHeight * 9 / 10)
                // The span covers only the "+": for a 10-character text it spans [11, 12).
                agreementText.setSpan(ImageSpan(cguIcon, ImageSpan.ALIGN_BOTTOM), textContent.length + 1, textContent.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // If the drawable is null, the text keeps its value from the layout.
                text = agreementText
            }
        }
        accessButton.setOnClickListener { _ ->
            presenter.sharingAccepted()
        }
        aggreementTextView.setOnClickListener { _ ->
            presenter.legalNoticeRequired()
        }

        viewDecorator.a(this)
    }

    override fun onDestroy() {
        // This call pairs with viewDecorator.a(this) in onCreate.
        viewDecorator.a(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's up arrow acts like the back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * This screen does nothing when asked to close.
     */
    override fun close() {
    }

    companion object IntentFactory {

        @JvmStatic
        fun createIntent(context: Context): Intent = context.intentFor<ScreenSharingAcceptanceActivity>()
    }
}
