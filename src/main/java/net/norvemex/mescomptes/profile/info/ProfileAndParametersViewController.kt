/*
 * Drives the profile and parameters screen. It routes clicks on the screen's entries to new
 * activities started from the fragment, and it implements the callbacks that the profile,
 * feature-access, routing, access and settings presenters call on their view. All collaborators
 * are lateinit and come from injectDependencies, which must run before any other method.
 * bindClickListeners must run before bindDisplayModel, because the latter may replace the
 * notification listener. The settings callbacks (setEnabled, setDisabled, setHidden) move to the
 * main thread through threadManager. The other callbacks touch views on the calling thread.
 */
package net.norvemex.mescomptes.profile.info

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import fr.lorveto.android.common.profile.ProfileUnderAgeView
import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel
import fr.lorveto.android.common.profile.info.ProfileInfoPresenter
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView
import fr.lorveto.demat.routing.infrastructure.Router
import fr.lorveto.demat.routing.infrastructure.RoutingView
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.onetrust.mesparametres.infrastructure.SettingsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.resetLottie
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity
import net.norvemex.mescomptes.dashboard.configuration.DashboardConfigurationActivity
import net.norvemex.mescomptes.databinding.ProfileAndParametersIncludeBinding
import net.norvemex.mescomptes.demat.cdemat.StatementsAndDocumentsReceptionConsentActivity
import net.norvemex.mescomptes.demat.deactivation.DematNotSubscribedActivity
import net.norvemex.mescomptes.demat.subscription.home.DematSubscriptionHomeActivity
import net.norvemex.mescomptes.preferencesmarketing.PreferencesMarketingActivity
import net.norvemex.mescomptes.profile.accountsituation.AccountSituationActivity
import net.norvemex.mescomptes.profile.aggregation.AggregationProfileActivity
import net.norvemex.mescomptes.profile.instanttransfer.settings.InstantTransferSettingsActivity
import net.norvemex.mescomptes.profile.notification.NewProfileNotificationActivity
import net.norvemex.mescomptes.profile.pfmAutoCateg.ProfilePfmAutoCategActivity
import net.norvemex.mescomptes.profile.transfer.ProfileTransferActivity

class ProfileAndParametersViewController :
    ProfileUnderAgeView,
    FeatureAccessView,
    RoutingView,
    AccessView,
    SettingsView {

    /**
     * Accessing any of these lateinit fields before injectDependencies has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: ProfileAndParametersFragment

    lateinit var profileInfoPresenter: ProfileInfoPresenter
    lateinit var dematFeatureAccessPresenter: FeatureAccessPresenter
    lateinit var dematRoutingController: Router
    lateinit var oneTrustWrapperContract: ConsentManager
    lateinit var threadManager: LifecycleCoroutineContextSwitcher
    /**
     * Receives a fixed label for each tracked click, and only the notifications and enabled
     * marketing-preferences clicks call it.
     */
    lateinit var trackButton: (String) -> Unit

    fun onDashboardConfigurationClick(view: View) {
        fragment.startActivity(DashboardConfigurationActivity.createIntent(fragment.requireContext()))
    }

    fun onNotificationsClick(view: View) {
        trackButton("Parametres - notifications")
        fragment.startActivity(
            NewProfileNotificationActivity.createIntent(fragment.requireContext())
        )
    }

    /**
     * Requires fragment.binding to be inflated. The marketing preferences entry gets no listener
     * here, because setEnabled and setDisabled assign it later.
     */
    fun bindClickListeners() {
        val binding = fragment.binding
        val profileBinding = binding.includeProfileAndParameters
        profileBinding.notificationLayout.setOnClickListener(::onNotificationsClick)
        profileBinding.pfmAutoCategoryLayout.setOnClickListener(::onPfmAutoCategClick)
        profileBinding.accountSituationLayout.setOnClickListener(::onAccountSituationClick)
        profileBinding.homeLayout.setOnClickListener(::onDashboardConfigurationClick)
        profileBinding.dematLayout.setOnClickListener(::onProfileInfoClick)
        profileBinding.aggregationLayout.setOnClickListener(::onAggregationClick)
        // A lambda is used because onBetterOrderClick also needs the include binding to read the
        // security code field.
        profileBinding.transacBourseLayout.setOnClickListener {
            onBetterOrderClick(it, profileBinding)
        }
        // The permissions include's cookies entry opens the consent preference center.
        binding.includeProfilePermissions.cookiesParametersLayout.setOnClickListener {
            onOneTrustClick(it)
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so only the OK button closes it,
     * through dismissDialog.
     */
    fun showErrorDialog(messageResId: Int) {
        AlertDialog.Builder(fragment.requireContext()).apply {
            setMessage(messageResId)
            setCancelable(false)
            setPositiveButton(android.R.string.ok, ::dismissDialog)
        }.show()
    }

    /**
     * Only stores the collaborators and does no binding itself, so bindClickListeners still has to
     * be called afterwards.
     */
    @Suppress("LongParameterList")
    fun injectDependencies(
        fragment: ProfileAndParametersFragment,
        profileInfoPresenter: ProfileInfoPresenter,
        dematFeatureAccessPresenter: FeatureAccessPresenter,
        dematRoutingController: Router,
        oneTrustWrapperContract: ConsentManager,
        threadManager: LifecycleCoroutineContextSwitcher,
        trackButton: (String) -> Unit,
    ) {
        this.fragment = fragment
        this.profileInfoPresenter = profileInfoPresenter
        this.dematFeatureAccessPresenter = dematFeatureAccessPresenter
        this.dematRoutingController = dematRoutingController
        this.oneTrustWrapperContract = oneTrustWrapperContract
        this.threadManager = threadManager
        this.trackButton = trackButton
    }

    fun bindDisplayModel(displayModel: ProfileDisplayModel) {
        // A view holds a single click listener, so when this flag is true the navigation listener
        // from bindClickListeners is replaced by one showing the disabled dialog. When the flag is
        // false, the current listener is left as it is.
        if (displayModel.shouldShowNotificationFeatureNotEnabled) {
            fragment.binding.includeProfileAndParameters.notificationLayout
                .setOnClickListener {
                    onFeatureDisabledClick(it)
                }
        }
        val notificationLayout = fragment.binding.includeProfileAndParameters.notificationLayout
        // Visibility is set independently of the disabled flag, so the link can be shown while a
        // click only reports that the feature is disabled.
        notificationLayout.isVisible = displayModel.shouldShowNotificationLink
    }

    fun onFeatureDisabledClick(view: View) {
        showErrorDialog(R.string.common_feature_disabled_message)
    }

    protected fun onProfileInfoClick(view: View) {
        // The demat entry does not navigate directly. It hands the click to the profile info
        // presenter.
        profileInfoPresenter.onFirstActionClicked()
    }

    protected fun onAggregationClick(view: View) {
        fragment.startActivity(AggregationProfileActivity.createIntent(fragment.requireContext()))
    }

    protected fun onBetterOrderClick(
        view: View,
        binding: ProfileAndParametersIncludeBinding,
    ) {
        fragment.startActivity(
            BetterOrderMaskActivity.newBuyIntent(
                fragment.requireContext(),
                binding.securityCodeEditText.text.toString(),
            )
        )
    }

    protected fun onOneTrustClick(
        view: View,
    ) {
        // requireActivity throws if the fragment is not attached to an activity when the entry is
        // clicked.
        oneTrustWrapperContract.showPreferenceCenter(fragment.requireActivity())
    }

    fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    protected fun onPfmAutoCategClick(view: View) {
        fragment.startActivity(ProfilePfmAutoCategActivity.createIntent(fragment.requireContext()))
    }

    protected fun onAccountSituationClick(view: View) {
        fragment.startActivity(AccountSituationActivity.createIntent(fragment.requireContext()))
    }

    override fun navigateToIdentity() {
        // The transfer screen starts only when the fragment's runIfNotDemo lets the block run.
        fragment.runIfNotDemo {
            fragment.startActivity(ProfileTransferActivity.createIntent(fragment.requireContext()))
        }
    }

    override fun setDisabled() {
        // The view changes are switched to the main thread because Android views must be modified
        // there.
        threadManager.runOnMain {
            val binding = fragment.binding
            val permissionBinding = binding.includeProfilePermissions
            // In the disabled state, a click on the marketing preferences entry retries the load
            // instead of opening the screen.
            permissionBinding.marketingPreferenceLayout
                .setOnClickListener { onPreferencesMarketingDisabledClick(it) }
            // The entry stays visible in both the disabled and the enabled state, and only
            // setHidden hides it.
            permissionBinding.marketingPreferenceLayout
                .isVisible = true
        }
    }

    protected fun onPreferencesMarketingDisabledClick(view: View) {
        // Instead of opening a screen, a click in the disabled state asks the fragment to load
        // again.
        fragment.retryLoad()
    }

    override fun openCdemat() {
        fragment.startActivity(
            StatementsAndDocumentsReceptionConsentActivity.createIntent(fragment.requireContext())
        )
    }

    override fun showOnlineStatementUnavailable() {
        // Marking the online statement as unavailable shows the demat entry rather than hiding it.
        fragment.binding.includeProfileAndParameters.dematLayout.isVisible = true
    }

    override fun setHidden() {
        threadManager.runOnMain {
            fragment.binding.includeProfilePermissions.marketingPreferenceLayout.isVisible = false
        }
    }

    override fun setEnabled() {
        threadManager.runOnMain {
            val binding = fragment.binding
            val permissionBinding = binding.includeProfilePermissions
            permissionBinding.marketingPreferenceLayout
                .setOnClickListener { onPreferencesMarketingEnabledClick(it) }
            permissionBinding.marketingPreferenceLayout.isVisible = true
        }
    }

    protected fun onPreferencesMarketingEnabledClick(view: View) {
        trackButton("Parametres - preferences marketing")
        fragment.startActivity(PreferencesMarketingActivity.createIntent(fragment.requireContext()))
    }

    override fun navigateToAccountRights() {
        // Navigation is deferred to the feature-access presenter's online statement check.
        dematFeatureAccessPresenter.checkOnlineStatement()
    }

    override fun onAccessGranted() {
        fragment.startActivity(InstantTransferSettingsActivity.createIntent(fragment.requireContext()))
    }

    override fun showCdematUnavailable() {
        // Setting View.VISIBLE here has the same effect as the isVisible = true used elsewhere in
        // this class.
        fragment.binding.includeProfileAndParameters.cDematLayoutContainer.visibility = View.VISIBLE
    }

    override fun showSubscribedScreen() {
        fragment.startActivity(DematSubscriptionHomeActivity.createIntent(fragment.requireContext()))
        // Resets the animation started in openOnlineStatement once the subscribed screen has been
        // launched.
        fragment.binding.includeProfileAndParameters.dematAnimationView.resetLottie()
    }

    override fun openOnlineStatement() {
        // The animation runs while the router works, and showSubscribedScreen and
        // showNotSubscribedScreen reset it.
        fragment.binding.includeProfileAndParameters.dematAnimationView.playAnimation()
        dematRoutingController.route()
    }

    override fun showNotSubscribedScreen() {
        fragment.startActivity(DematNotSubscribedActivity.createIntent(fragment.requireContext()))
        // Resets the animation in the same way as showSubscribedScreen does after its launch.
        fragment.binding.includeProfileAndParameters.dematAnimationView.resetLottie()
    }

    /**
     * The three showError overloads map to different fragment displays. A resource id goes to the
     * demo message, no argument shows the general error, and a model goes to displayError.
     */
    override fun showError(messageResId: Int) {
        fragment.showDemoMessage(messageResId)
    }

    override fun showError() {
        fragment.displayGeneralError()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        fragment.displayError(errorDisplayModel)
    }
}
