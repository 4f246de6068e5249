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

/**
 * Controller for the pre-home help and services menu. Fields and callbacks are bound from the view
 * passed to initialize, so it must run before any other method is called.
 */
internal class HelpServicesMenuViewController(
        private val analytics: AnalyticsTracker2,
        private val deviceManager: DeviceInfoManager
) : HelpServicesView {
    @BindView
    lateinit var assistanceView: View
    @BindView
    lateinit var acceoView: View
    @BindView
    lateinit var accessibilitySpaceView: View
    @BindView
    lateinit var cookiesPoliticView: View
    @BindView
    lateinit var chatView: View
    @BindView
    lateinit var cookiesView: View
    @BindView
    lateinit var searchAgencyTextView: View
    @BindView
    lateinit var helpServicesContactView: View
    @BindView
    lateinit var debitOppositionView: View
    @BindView
    lateinit var endContactDecoView: View
    @BindView
    lateinit var callAdvisorView: View

    /**
     * Set only in initialize; any show, hide or click callback that runs earlier throws an
     * uninitialized-property exception.
     */
    private lateinit var listener: NavigationCallbacks
    private lateinit var context: Context

    override fun onEmpty() {}

    override fun openAssistance(url: String) {
        trackClick("Signaler un probleme")

        val title = context.getString(R.string.prehome_menu_assistance)

        listener.openIntent2(WebViewHelpAndServicesActivity.newIntentToHelpPage(context, url, title))
    }

    override fun openAccessibilitySpace() {
        trackClick("Connexion Aide et Services - accessibilite")
        context.startActivity(AccessibilitySpaceHelpPageActivity.newIntent(context))
    }

    override fun openAcceo() {
        context.startActivity(AcceoHelpPageActivity.newIntent(context))
    }

    override fun showFeatureDisabledDialog() {
        AlertDialog.Builder(context)
                .setMessage(R.string.shared_feature_disabled_message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(true)
                .show()
    }

    override fun showChatView() {
        chatView.visibility = View.VISIBLE
        // The click listener is set here, not through an annotation, so the chat row stays inert
        // until the view is told to show it.
        chatView.setOnClickListener { onAdvisorChatClicked() }
    }

    override fun hideChatView() {
        chatView.visibility = View.GONE
    }

    override fun showCallAdvisor() {
        // This makes chatView visible, not callAdvisorView; callAdvisorView visibility is decided
        // once, in initialize.
        chatView.visibility = View.VISIBLE
    }

    override fun showCookiesPolicy(cookiesPolicyUri: Uri) {
        cookiesPoliticView.visibility = View.VISIBLE
        // The listener captures the given Uri, so each call replaces the target with the latest
        // policy address.
        cookiesPoliticView.setOnClickListener { onCookiesPolicyClicked(cookiesPolicyUri) }
    }

    override fun hideCookiesPolicy() {
        cookiesPoliticView.visibility = View.GONE
    }

    override fun onShowAllServices() {
        listener.openNotifications()
    }

    override fun hideCookiesView() {
        cookiesView.visibility = View.GONE
    }

    override fun hideSearchAgency() {
        searchAgencyTextView.visibility = View.GONE
    }

    override fun hideAccessibilitySpaceView() {
        accessibilitySpaceView.visibility = View.GONE
    }

    override fun hideHelpServicesContact() {
        helpServicesContactView.visibility = View.GONE
    }

    override fun hideAcceoView() {
        acceoView.visibility = View.GONE
    }

    override fun hideAssistanceView() {
        assistanceView.visibility = View.GONE
    }

    override fun hideDebitOpposition() {
        debitOppositionView.visibility = View.GONE
    }

    override fun hideEndContactDeco() {
        endContactDecoView.visibility = View.GONE
    }

    /**
     * Context is stored before binding so click handlers fired after bind always find it set.
     */
    fun initialize(listener: NavigationCallbacks, view: View, context: Context) {
        this.context = context
        this.listener = listener
        ButterKnife.bind(this, view)
        // callAdvisorView is hidden on tablets and shown everywhere else.
        callAdvisorView.visibility = if (deviceManager.isTablet) View.GONE else View.VISIBLE
    }

    @OnClick
    fun onCardOppositionViewClicked() {
        trackClick("Opposer une carte")
        listener.openCards()
    }

    @OnClick
    fun onAcceoClicked() {
        listener.openPayments()
    }

    @OnClick
    fun onEndContractViewClicked() {
        listener.openEndContract()
    }

    @OnClick
    fun onDebitOppositionViewClicked() {
        trackClick("Opposer un prélèvement")
        listener.openContact()
    }

    @OnClick
    fun onAccessibilitySpaceViewClicked() {
        listener.openSettings()
    }

    @OnClick
    fun onDigitalAssistanceClicked() {
        listener.openHelp()
    }

    @OnClick
    fun onFollowViewClicked() {
        trackClick("Suivi de votre dossier")
        listener.openProfile()
    }

    @OnClick
    fun onCookieViewClicked() {
        listener.openTransfers()
    }

    @OnClick
    fun onLegalNoticeClicked() {
        trackClick("Mentions legales")
        // WebViewActivity resolves the page from the endpoint key, so no address is built here.
        listener.openIntent2(WebViewActivity.newIntent(context, ServiceEndpoint.LEGAL_NOTICE))
    }

    @OnClick
    fun onLegalNoticeMarketClicked() {
        trackClick("Mentions legales bourse")
        listener.openIntent2(WebViewActivity.newIntent(context, ServiceEndpoint.LEGAL_NOTICE_MARKET))
    }

    @OnClick
    fun onPartnerBanksClicked() {
        trackClick("Retirer gratuitement a l'etranger")
        listener.openIntent2(WebViewActivity.newIntent(context, ServiceEndpoint.PARTNER_BANKS))
    }

    @OnClick
    fun onSearchAgencyClicked() {
        trackClick("Rechercher une agence")
        listener.openDocuments()
    }

    @OnClick
    fun onChatViewClicked() {
        trackClick("Chatter")
        listener.openLoans()
    }

    /**
     * Every tracked click is sent with a null second argument and the same "Bouton" category; only
     * the label differs.
     */
    private fun trackClick(event: String) {
        analytics.trackButton(event, null, "Bouton")
    }

    private fun onAdvisorChatClicked() {
        // This opens the fixed chat address through the router rather than a browser, so in-app
        // routing rules apply to it.
        context.startActivity(RouterActivity.FACTORY.newIntentWithUrl(context, "https://bank.example/advisorchatbot"))
    }

    private fun onCookiesPolicyClicked(cookiesPolicyUri: Uri) {
        // ACTION_VIEW hands the Uri to whatever app handles its scheme; with no such app,
        // startActivity throws.
        context.startActivity(Intent(Intent.ACTION_VIEW, cookiesPolicyUri))
    }
}
