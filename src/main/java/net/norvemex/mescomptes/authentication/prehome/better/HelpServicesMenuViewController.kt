/*
 * Drives the help-and-services menu. As a HelpServicesView it lets a presenter show or hide rows
 * and set how some of them react. Row taps, wired by ButterKnife @OnClick, log an analytics event
 * and then either call NavigationCallbacks or start an activity directly. initialize must run
 * before anything else, because it sets the context and listener and binds every view field. Rows
 * only become visible through the show methods; otherwise their visibility comes from the layout,
 * except the call-advisor row, which is set by device type.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesView
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.acceo.AcceoHelpPageActivity
import net.norvemex.mescomptes.accessibilityspace.AccessibilitySpaceHelpPageActivity
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.ui.view.NavigationCallbacks
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.helpandservices.WebViewHelpAndServicesActivity

internal class HelpServicesMenuViewController(
        private val analytics: AnalyticsTracker2,
        private val deviceManager: DeviceInfoManager
) : HelpServicesView {
    /**
     * ButterKnife.bind in initialize fills these fields, so any view method called earlier throws
     * on first access.
     */
    @BindView(R.id.assistanceView)
    lateinit var assistanceView: View
    @BindView(R.id.acceoView)
    lateinit var acceoView: View
    @BindView(R.id.accessibilitySpaceView)
    lateinit var accessibilitySpaceView: View
    @BindView(R.id.cookiesPoliticView)
    lateinit var cookiesPoliticView: View
    @BindView(R.id.chatView)
    lateinit var chatView: View
    @BindView(R.id.cookiesView)
    lateinit var cookiesView: View
    @BindView(R.id.searchAgencyView)
    lateinit var searchAgencyTextView: View
    @BindView(R.id.helpServicesContactView)
    lateinit var helpServicesContactView: View
    @BindView(R.id.debitOppositionView)
    lateinit var debitOppositionView: View
    @BindView(R.id.endAContractDecoTextView)
    lateinit var endContactDecoView: View
    @BindView(R.id.callAdvisorView)
    lateinit var callAdvisorView: View

    /**
     * Both are set only in initialize.
     */
    private lateinit var listener: NavigationCallbacks
    private lateinit var context: Context

    override fun openDigitalAssistance(url: String) {
        trackClick("Signaler un probleme")

        // The resource title and the given URL go into a help web-view intent, which the listener
        // then opens.
        val title = context.getString(R.string.prehome_menu_assistance)

        listener.openIntent2(WebViewHelpAndServicesActivity.createIntent(context, url, title))
    }

    override fun openAccessibilitySpace() {
        trackClick("Connexion Aide et Services - accessibilite")
        // This starts the activity through the context rather than through the listener.
        context.startActivity(AccessibilitySpaceHelpPageActivity.createIntent(context))
    }

    override fun openAcceo() {
        context.startActivity(AcceoHelpPageActivity.newIntent(context))
    }

    override fun showFeatureUnavailable() {
        AlertDialog.Builder(context)
                .setMessage(R.string.shared_feature_disabled_message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(true)
                .show()
    }

    override fun showChatbotEnabled() {
        chatView.visibility = View.VISIBLE
        // A View holds one click listener, so this replaces the @OnClick handler on chatView that
        // ButterKnife attached, and taps stop reaching onChatViewClicked.
        chatView.setOnClickListener { onAdvisorChatClicked() }
    }

    override fun showChatbotDisabled() {
        chatView.visibility = View.VISIBLE
        // The chat row shows, but a tap only says the feature is unavailable.
        chatView.setOnClickListener { showFeatureUnavailable() }
    }

    override fun hideChatbot() {
        chatView.visibility = View.GONE
    }

    /**
     * This makes the chat row visible and leaves its click listener unchanged.
     */
    override fun showTabletItem() {
        chatView.visibility = View.VISIBLE
    }

    override fun setCookiesPolicyUrl(cookiesPolicyUri: Uri) {
        cookiesPoliticView.visibility = View.VISIBLE
        // The listener captures this URI; a later call replaces it with the new one.
        cookiesPoliticView.setOnClickListener { onCookiesPolicyClicked(cookiesPolicyUri) }
    }

    /**
     * A failed policy URL hides the row rather than leaving a dead entry.
     */
    override fun onCookiesPolicyUrlError() {
        cookiesPoliticView.visibility = View.GONE
    }

    override fun openResiliation() {
        // This reaches the same listener call as a tap on the end-contract row.
        listener.openNotifications()
    }

    override fun onOneTrustDisabled() {
        cookiesView.visibility = View.GONE
    }

    override fun showSearchAgenciesItem() {
        searchAgencyTextView.visibility = View.VISIBLE
    }

    override fun showAccessibilitySpaceItem() {
        accessibilitySpaceView.visibility = View.VISIBLE
    }

    override fun showHelloBankProItem() {
        helpServicesContactView.visibility = View.VISIBLE
    }

    override fun showAcceoItem() {
        acceoView.visibility = View.VISIBLE
    }

    override fun showDigitalAssistanceItem() {
        assistanceView.visibility = View.VISIBLE
    }

    override fun showOpposedDebitItem() {
        debitOppositionView.visibility = View.VISIBLE
    }

    override fun showResiliationItem() {
        endContactDecoView.visibility = View.VISIBLE
    }

    fun initialize(listener: NavigationCallbacks, view: View, context: Context) {
        this.context = context
        this.listener = listener
        // This fills the @BindView fields and attaches every @OnClick handler in the class,
        // looking up views by id inside the given view.
        ButterKnife.bind(this, view)
        // Tablets never show the call-advisor row; every other device shows it.
        callAdvisorView.visibility = if (deviceManager.isTablet) View.GONE else View.VISIBLE
    }

    /**
     * Several handlers, such as card opposition, follow-your-file and the legal notices, use ids
     * with no matching field; ButterKnife finds those views by id during bind.
     */
    @OnClick(R.id.cardOppositionView)
    fun onCardOppositionViewClicked() {
        trackClick("Opposer une carte")
        listener.openCards()
    }

    @OnClick(R.id.acceoView)
    fun onAcceoClicked() {
        listener.openPayments()
    }

    @OnClick(R.id.endAContractDecoTextView)
    fun onEndContractViewClicked() {
        listener.openNotifications()
    }

    @OnClick(R.id.debitOppositionView)
    fun onDebitOppositionViewClicked() {
        trackClick("Opposer un prélèvement")
        listener.openContact()
    }

    @OnClick(R.id.accessibilitySpaceView)
    fun onAccessibilitySpaceViewClicked() {
        listener.openSettings()
    }

    @OnClick(R.id.assistanceView)
    fun onDigitalAssistanceClicked() {
        listener.openHelp()
    }

    @OnClick(R.id.followYourDossierTextView)
    fun onFollowViewClicked() {
        trackClick("Suivi de votre dossier")
        listener.openProfile()
    }

    @OnClick(R.id.cookiesView)
    fun onCookieViewClicked() {
        listener.openPrivacySettings()
    }

    @OnClick(R.id.legalNoticeView)
    fun onLegalNoticeClicked() {
        trackClick("Mentions legales")
        // The endpoint selects the page to load, the third argument is passed as null, and the
        // listener starts the intent.
        listener.openIntent2(WebViewActivity.newIntent(context, ServiceEndpoint.LEGAL_NOTICE, null))
    }

    @OnClick(R.id.legalNoticeMarketView)
    fun onLegalNoticeMarketClicked() {
        trackClick("Mentions legales bourse")
        listener.openIntent2(WebViewActivity.newIntent(context, ServiceEndpoint.LEGAL_NOTICE_MARKET, null))
    }

    @OnClick(R.id.partnerBanksView)
    fun onPartnerBanksClicked() {
        trackClick("Retirer gratuitement a l'etranger")
        listener.openIntent2(WebViewActivity.newIntent(context, ServiceEndpoint.PARTNER_BANKS, null))
    }

    @OnClick(R.id.searchAgencyView)
    fun onSearchAgencyClicked() {
        trackClick("Rechercher une agence")
        listener.openDocuments()
    }

    /**
     * This runs only until showChatbotEnabled or showChatbotDisabled replaces the chatView
     * listener.
     */
    @OnClick(R.id.chatView)
    fun onChatViewClicked() {
        trackClick("Chatter")
        listener.openLoans()
    }

    /**
     * Every tracked tap is sent as a button event in the "Bouton" category, with null as the
     * middle argument.
     */
    private fun trackClick(event: String) {
        analytics.trackButton(event, null, "Bouton")
    }

    private fun onAdvisorChatClicked() {
        // This starts RouterActivity with a fixed chatbot URL and does not go through the
        // listener.
        context.startActivity(RouterActivity.newIntentWithUrl(context, "https://bank.example/advisorchatbot"))
    }

    private fun onCookiesPolicyClicked(cookiesPolicyUri: Uri) {
        // The system chooses a handler for the URI, such as a browser; if none exists,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, cookiesPolicyUri))
    }
}
