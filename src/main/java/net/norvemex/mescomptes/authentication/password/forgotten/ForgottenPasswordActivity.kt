/*
 * Lets a user choose a client segment on page 0 of a ViewFlipper and then see recovery options for
 * that segment on page 1. Dagger fills the injected fields before super.onCreate. An extra set by
 * newIntentForSegment jumps straight to page 1. The segment field feeds both the contact card and
 * recoverUrl, so it must be set before recoverUrl is read. Feature flags decide whether segment
 * buttons open the recovery web view or page 1, whether the SMS reset opens a web view, and
 * whether the agency button shows an error.
 */
package net.norvemex.mescomptes.authentication.password.forgotten

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.analytics.AnalyticsTracker
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.android.common.showDisabledFeatureDialog
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.password.RecoverPassWordWebViewActivity
import net.norvemex.mescomptes.databinding.ForgottenPasswordBinding3
import net.norvemex.mescomptes.emergency.atmfinder.AtmFinderActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver
import net.norvemex.mescomptes.webview.WebViewActivity

class ForgottenPasswordActivity : GreenLockedActivity() {

    /**
     * These fields are filled by the inject call at the top of onCreate and must not be read
     * before it.
     */
    @Inject
    lateinit var themePicker: ThemeResolver
    @Inject
    lateinit var analytics: AnalyticsTracker2
    @Inject
    lateinit var network: EndpointResolver
    @Inject
    lateinit var featureFlipper: FeatureFlipper
    @Inject
    lateinit var sessionRepository: SessionStore
    @Inject
    lateinit var contactResourceProvider: SegmentResourceProvider
    private lateinit var binding: ForgottenPasswordBinding3

    companion object ForgottenPasswordLauncher {
        /**
         * These are codes carried in the "Param#003107" extra. onCreate maps them back to a
         * segment and to the agency container's visibility.
         */
        private const val PARAM_RECO_PART = 1
        private const val PARAM_RECO_BPF = 2
        private const val PARAM_RECO_PRO = 3

        fun newIntent(context: Context?) = Intent(context, ForgottenPasswordActivity::class.java)

        /**
         * BPF_E_PRIVATE uses the BPF code, so that profile opens the screen as BPF. An intent from
         * newIntent carries no code and stays on page 0.
         */
        fun newIntentForSegment(context: Context?, segment: ProfileType): Intent {
            return Intent(context, ForgottenPasswordActivity::class.java).apply {
                when (segment) {
                    ProfileType.PART -> putExtra("Param#003107", PARAM_RECO_PART)
                    ProfileType.BPF  -> putExtra("Param#003107", PARAM_RECO_BPF)
                    ProfileType.PRO  -> putExtra("Param#003107", PARAM_RECO_PRO)
                    ProfileType.BPF_E_PRIVATE -> putExtra("Param#003107", PARAM_RECO_BPF)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so themePicker is set before setTheme reads it.
        DaggerForgottenPasswordComponent.newBuilder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // The theme is set before inflation so that the inflated views use it.
        setTheme(themePicker.mesComptesTheme())
        binding = ForgottenPasswordBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // This also sends the page-0 analytics event; if a segment extra is present, the page-1
        // event follows.
        showPage(0)
        setupClickListeners()
        setupBackHandler()

        // A null from extras?. or a 0 from getInt (key absent) matches no code, so the screen
        // stays on page 0. For example, a PRO intent carries 3, which hides the agency container.
        when (intent.extras?.getInt("Param#003107")) {
            PARAM_RECO_PART -> showSegment(ProfileType.PART, View.VISIBLE)
            PARAM_RECO_BPF  -> showSegment(ProfileType.BPF, View.VISIBLE)
            PARAM_RECO_PRO  -> showSegment(ProfileType.PRO, View.GONE)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar icon goes through the dispatcher, so it follows the same page-aware logic as
        // the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // When the flag is disabled at start, this replaces the agency listener set in
        // setupClickListeners with the unavailable-feature dialog.
        with(FeatureFlag.SEARCH_AGENCIES) {
            if (featureFlipper.isDisabled(this)) {
                binding.controllerForgottenPasswordMethod.forgottenPasswordFindAgencyButton.setOnClickListener(::onUnavailableFeatureClick)
            }
        }
    }

    private fun setupContactCard(segment: ProfileType) {
        binding.controllerForgottenPasswordMethod.hotlineBannerImageView.setImageResource(contactResourceProvider.getSegmentHintResId(segment))
        binding.controllerForgottenPasswordMethod.hotlineBannerImageView.contentDescription = contactResourceProvider.getSegmentName(segment)
        // The lambda captures segment, so the button dials that segment's number even if the field
        // changes later.
        binding.controllerForgottenPasswordMethod.forgottenPasswordCallButton.setOnClickListener { onContactSegmentClick(segment, it) }
    }

    private fun setupClickListeners() {
        binding.controllerForgottenPasswordChoice.forgottenPasswordButtonPartClient.setOnClickListener(::onPartClick)
        binding.controllerForgottenPasswordChoice.forgottenPasswordButtonProClient.setOnClickListener(::onProClick)
        binding.controllerForgottenPasswordChoice.forgottenPasswordButtonPrivateClient.setOnClickListener(::onBpfClick)
        binding.controllerForgottenPasswordMethod.forgottenPasswordFindAgencyButton.setOnClickListener(::onAtmFinderClick)
        binding.controllerForgottenPasswordMethod.forgottenPasswordOnlineDemandButton.setOnClickListener(::onResetBySmsClick)
    }

    private fun onPartClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startRecovery(ProfileType.PART, View.VISIBLE)
    }

    private fun onBpfClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startRecovery(ProfileType.BPF, View.VISIBLE)
    }

    /**
     * With FORGOT_SECRET_CODE off, the options page is shown. With it on, the segment is stored
     * first because recoverUrl reads it, and then the web view opens while page 0 stays.
     */
    private fun startRecovery(segment: ProfileType, containerVisibility: Int) {
        if (!featureFlipper.isEnabled(FeatureFlag.FORGOT_SECRET_CODE)) {
            showSegment(segment, containerVisibility)
        } else {
            this.segment = segment
            startActivity(RecoverPassWordWebViewActivity.newIntent(this, recoverUrl))
        }
    }

    private fun onProClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // PRO gets View.GONE, so the find-agency container is hidden on the options page.
        startRecovery(ProfileType.PRO, View.GONE)
    }

    private fun onResetBySmsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (featureFlipper.isEnabled(FeatureFlag.REINITIALISE_SECRET_CODE_BY_SMS_WEBVIEW)) {
            // recoverUrl follows the last stored segment, which is PART until the user makes a
            // choice.
            startActivity(WebViewActivity.newIntent(this, recoverUrl, null))
        } else {
            showDisabledFeatureDialog()
        }
    }

    private fun onAtmFinderClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(AtmFinderActivity.createIntent(this))
    }

    private fun onContactSegmentClick(segment: ProfileType, @Suppress("UNUSED_PARAMETER") view: View) {
        dialPhone(contactResourceProvider.getSegmentPhoneLabel(segment))
    }

    private fun onUnavailableFeatureClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // setCancelable(false) blocks back and outside taps, so the dialog closes only with OK.
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.error_unavailable_feature))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun setupBackHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On page 1, back returns to page 0 (which resends its analytics) instead of
                // closing the screen.
                if (binding.forgottenPasswordViewFlipper.displayedChild != 0) showPage(0)
                else finish()
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
    }

    private fun dialPhone(phone: String) {
        trackButtonEvent("Appeler un conseiller")

        // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no call
        // permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    /**
     * An id of 0 passes null, which falls back to the theme's default up indicator. Any other id
     * sets that icon and enables the up button.
     */
    private fun setActionBarIcon(@DrawableRes iconRes: Int) {
        supportActionBar?.apply {
            if (iconRes != 0) {
                setHomeAsUpIndicator(iconRes)
                setDisplayHomeAsUpEnabled(true)
            } else {
                setHomeAsUpIndicator(null)
            }
        }
    }

    /**
     * A page other than 0 first resets the icon. For example, showPage(1) resets the icon, sends
     * the options event and then shows child 1. Only pages 0 and 1 send analytics.
     */
    private fun showPage(page: Int) {
        if (page != 0) setActionBarIcon(0)
        when (page) {
            0 -> {
                analytics.newContent("Connexion")
                    .withScreen("Connexion/recuperer code secret/choix profil client")
                    .send()
                setActionBarIcon(R.drawable.ic_close_white_24dp)
            }
            1 -> {
                // The profile label comes from the session store's segment, not from the segment
                // field.
                analytics.addParam("Form.profil", AnalyticsTracker.getSegmentLabel(sessionRepository.segment))
                    .newContent("Connexion")
                    .withScreen("Connexion/recuperer code secret/options")
                    .send()
            }
        }
        binding.forgottenPasswordViewFlipper.displayedChild = page
    }

    private fun showSegment(segment: ProfileType, containerVisibility: Int) {
        binding.controllerForgottenPasswordMethod.findAgencyContainerLayout.visibility = containerVisibility
        setupContactCard(segment)
        // Storing the segment here lets a later SMS-reset click build recoverUrl for it.
        this.segment = segment
        showPage(1)
    }

    /**
     * The shown code only ever assigns PART, BPF or PRO here.
     */
    private var segment = ProfileType.PART

    /**
     * This is computed on each read. PRO and BPF have their own endpoints, and every other value
     * falls back to the PART endpoint.
     */
    private val recoverUrl: ServiceEndpoint
        get() = when (segment) {
            ProfileType.PRO -> ServiceEndpoint.URL_FORGOTTEN_PASSWORD_PRO
            ProfileType.BPF -> ServiceEndpoint.URL_FORGOTTEN_PASSWORD_BPF
            else -> ServiceEndpoint.URL_FORGOTTEN_PASSWORD_PART
        }
}
