/*
 * Builds the list of dashboard widgets for a user by intersecting the user's saved layout with the
 * widgets currently allowed by account data, cards, profile segment, feature flags and device
 * type. getDashboardWidgets loads the saved layout, falling back to a per-segment default that it
 * also tries to persist. It then keeps only widgets found in getAvailableWidgets, which is
 * assembled from account, card and segment widgets and passed through recommendation checks that
 * may call remote loaders. Flags are read from featureFlipper at each call, so results follow the
 * flags' state at that moment. saveWidgets writes back whatever layout the caller chooses for the
 * session profile.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import fr.lorveto.core.entity.dashboard.WidgetType
import fr.lorveto.core.entity.dashboard.WidgetType.CARD
import fr.lorveto.core.entity.dashboard.WidgetType.CONTACT_BPF
import fr.lorveto.core.entity.dashboard.WidgetType.CONTACT_EPRIVATE
import fr.lorveto.core.entity.dashboard.WidgetType.EXPERTS_BPF
import fr.lorveto.core.entity.dashboard.WidgetType.MAIN_ACCOUNT
import fr.lorveto.core.entity.dashboard.WidgetType.STRATEGY_BPF
import fr.lorveto.core.entity.dashboard.WidgetType.SUBSCRIPTION_BPF
import fr.lorveto.core.entity.dashboard.WidgetType.SYNTHESIS
import fr.lorveto.core.entity.dashboard.WidgetType.WEALTH_BPF
import fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor as BpfRecommendationsDashboardInteractor
import fr.lorveto.core.repository.dashboard.DashboardLoadException
import fr.lorveto.core.repository.dashboard.DashboardRepository
import fr.lorveto.core.repository.dashboard.DashboardSaveException
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.ProfileType.BPF
import fr.lorveto.shared.entity.user.ProfileType.BPF_E_PRIVATE
import fr.lorveto.shared.entity.user.ProfileType.PART
import fr.lorveto.shared.entity.user.ProfileType.PRO
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class DashboardWidgetInteractor(
    private val configurationRepository: DashboardRepository,
    private val sessionRepository: SessionStore,
    private val recommendationsWidgetInteractor: RecommendationsDashboardInteractor, // Dynacaap
    private val bpfRecommendationsWidgetInteractor: BpfRecommendationsDashboardInteractor,
    private val cardListInteractor: CardInteractor,
    private val accountListInteractor: AccountsInteractor2,
    private val featureFlipper: FeatureFlipper
) {
    /**
     * Saved widgets are rewritten to the NEW_PFM expense/income types when that flag is on and
     * have their contact type aligned with the segment, so they can match what getAvailableWidgets
     * produces. The NEW_PFM flag is read once here, not per widget.
     */
    fun getDashboardWidgets(currentUser: User, isTablet: Boolean): List<WidgetConfiguration> {
        val newPfm = featureFlipper.isEnabled(FeatureFlag.NEW_PFM)
        val rawWidgets: List<WidgetConfiguration> =
            try {
                // The loaded WidgetConfiguration objects are modified in place by setting
                // widgetType, not copied.
                configurationRepository.load(currentUser)
                    .map { widget ->
                        if (widget.widgetType == WidgetType.INCOMING && newPfm) {
                            widget.widgetType = WidgetType.INCOMING_NEW_PFM
                        }
                        if (widget.widgetType == WidgetType.EXPENSE && newPfm) {
                            widget.widgetType = WidgetType.EXPENSE_NEW_PFM
                        }
                        adjustContactWidget(widget, currentUser)
                        widget
                    }
            } catch (e: DashboardLoadException) {
                // The defaults skip the mapping and contact adjustment above; they are built with
                // the same flag and segment rules, so they come out in the adjusted form anyway.
                getDefaultWidgets(currentUser)
            }

        // Card widgets are only offered when the saved or default layout already holds at least
        // one CARD widget.
        val hasAtLeastOneCard = rawWidgets.map { it.widgetType }.contains(WidgetType.CARD)
        return rawWidgets.filter { widget ->
            try {
                // getAvailableWidgets is evaluated again for every widget, including its account,
                // card and recommendation loads. On a network failure the widget is kept rather
                // than hidden. Membership uses WidgetConfiguration equality, so type and param
                // both have to match.
                widget in getAvailableWidgets(hasAtLeastOneCard, isTablet)
            } catch (e: BnpNetworkException) {
                true
            }
        }
    }

    /**
     * Example: for a BPF user isEPrivateContactDisabled is false, so a saved CONTACT_EPRIVATE
     * becomes CONTACT_BPF. For a BPF_E_PRIVATE user with the BPF_E_PRIVATE flag off it is true, so
     * CONTACT_BPF becomes CONTACT_EPRIVATE.
     */
    private fun adjustContactWidget(widget: WidgetConfiguration, currentUser: User) {
        val shouldUseEPrivate = isEPrivateContactDisabled(currentUser.segment)

        if (widget.widgetType == WidgetType.CONTACT_EPRIVATE && !shouldUseEPrivate) {
            widget.widgetType = WidgetType.CONTACT_BPF
        } else if (widget.widgetType == WidgetType.CONTACT_BPF && shouldUseEPrivate) {
            widget.widgetType = WidgetType.CONTACT_EPRIVATE
        }
    }

    /**
     * True only for the BPF_E_PRIVATE segment while the BPF_E_PRIVATE flag is off. In that case
     * the CONTACT_EPRIVATE widget is used, matching getBpfEPrivateWidgets.
     */
    private fun isEPrivateContactDisabled(segment: ProfileType) =
        segment == ProfileType.BPF_E_PRIVATE && !featureFlipper.isEnabled(FeatureFlag.BPF_E_PRIVATE)

    /**
     * The profile is read from the session rather than taken as a parameter, so it can differ from
     * the User given to getDashboardWidgets.
     */
    @Throws(BnpNetworkException::class)
    fun getAvailableWidgets(withCard: Boolean, isTablet: Boolean): List<WidgetConfiguration> {
        val profile = sessionRepository.profile
        val filteredAccounts = getFilteredAccounts()
        val accountWidgets = filteredAccounts
            .map { account -> WidgetConfiguration(WidgetType.ACCOUNT, account.accountId) }
        val cardWidgets = getCardWidgets(withCard && featureFlipper.isEnabled(FeatureFlag.CARDS))
        val widgetsForSegment = getWidgetsForSegment(profile.segment)
        // Example: if no filtered account has the LIQUIDITY family, MAIN_ACCOUNT, income and
        // expense are removed below. That also happens whenever ACCOUNT_SPECIFICATION is off,
        // because the account list is then empty.
        val liquidityWidgets = getLiquidityWidgets(filteredAccounts)

        // minus removes every occurrence of each listed widget, so duplicates from several sources
        // are all dropped.
        return (accountWidgets + cardWidgets + widgetsForSegment).minus(liquidityWidgets)
            .filter { widget ->
                if (featureFlipper.isEnabled(FeatureFlag.BPF_RECOMMENDATION))
                    // Only one recommendation widget type is checked, depending on the flag:
                    // CONSEIL_BPF when it is on, DYNACAAP when it is off. Every other widget
                    // passes through unchanged.
                    isBpfWidgetVisible(widget, profile, isTablet)
                else
                    isDynacaapWidgetVisible(widget, profile, isTablet)
            }
    }

    /**
     * With ACCOUNT_SPECIFICATION off no accounts are fetched, so no ACCOUNT widgets are produced.
     */
    @Throws(BnpNetworkException::class)
    private fun getFilteredAccounts(): List<RawAccount> {
        return (if (featureFlipper.isEnabled(FeatureFlag.ACCOUNT_SPECIFICATION)) accountListInteractor.getSortedAccounts() else emptyList())
            .excludeLifeInsuranceAccountsIfNeeded()
            .excludeMarketDataAccountsIfNeeded()
    }

    private fun List<RawAccount>.excludeLifeInsuranceAccountsIfNeeded(): List<RawAccount> {
        return if (featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE)) {
            this
        } else {
            // Accounts are matched by family id against the AccountKind id, not by object
            // identity.
            filterNot { it.family.id == AccountKind.LIFE_INSURANCE.id }
        }
    }

    private fun List<RawAccount>.excludeMarketDataAccountsIfNeeded(): List<RawAccount> {
        return if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
            this
        } else {
            filterNot { it.family.id == AccountKind.SECURITIES.id }
        }
    }

    /**
     * A DYNACAAP widget needs the DYNACAAP flag, a segment for which isBpf() holds, a tablet and a
     * successful load of the widget's param.
     */
    private fun isDynacaapWidgetVisible(widget: WidgetConfiguration, profile: User, isTablet: Boolean) =
        widget.widgetType != WidgetType.DYNACAAP ||
        (featureFlipper.isEnabled(FeatureFlag.DYNACAAP) &&
        profile.segment.isBpf() &&
        isRecommendationWidgetEnabled(widget, isTablet))

    private fun isRecommendationWidgetEnabled(widget: WidgetConfiguration, isTablet: Boolean): Boolean {
        // The && stops evaluation on phones, so loadWidget is never called there. Only
        // DashboardException is turned into false; any other exception reaches the caller.
        return isTablet && try {
            recommendationsWidgetInteractor.loadWidget(widget.param)
            true
        } catch (e: DashboardException) {
            false
        }
    }

    @Throws(RepositoryException::class)
    private fun isBpfWidgetVisible(widget: WidgetConfiguration, profile: User, isTablet: Boolean): Boolean {
        // A CONSEIL_BPF widget needs the flag, a segment for which isBpf() holds, a tablet and a
        // successful recommendation load.
        return widget.widgetType != WidgetType.CONSEIL_BPF ||
               (featureFlipper.isEnabled(FeatureFlag.BPF_RECOMMENDATION) &&
               profile.segment.isBpf() &&
               isBpfRecommendationAvailable(isTablet))
    }

    @Throws(RepositoryException::class)
    private fun isBpfRecommendationAvailable(isTablet: Boolean): Boolean {
        // Availability is decided only by whether loadWidget returns without DashboardException;
        // the loaded result is discarded.
        return isTablet && try {
            bpfRecommendationsWidgetInteractor.loadWidget("")
            true
        } catch (e: DashboardException) {
            false
        }
    }

    /**
     * Returns the widgets that should be removed, which is why the list is empty when a liquidity
     * account exists.
     */
    private fun getLiquidityWidgets(accountList: List<RawAccount>): List<WidgetConfiguration> =
        if (accountList.any { it.family.id == AccountKind.LIQUIDITY.id }) emptyList()
        else listOf(
            WidgetConfiguration(MAIN_ACCOUNT),
            getIncomingWidget(),
            getExpenseWidget()
        )

    private fun getCardWidgets(hasCard: Boolean): List<WidgetConfiguration> =
        if (!hasCard) emptyList() else try {
            // One CARD widget per card, keyed by cardId. A network failure yields no card widgets
            // instead of failing the whole list.
            cardListInteractor.loadCards()
                .map { card -> WidgetConfiguration(CARD, card.cardId) }
        } catch (e: BnpNetworkException) {
            emptyList()
        }

    /**
     * The when has no else branch, so every ProfileType value must be handled here for the code to
     * compile.
     */
    private fun getWidgetsForSegment(segment: ProfileType): List<WidgetConfiguration> =
        when (segment) {
            PART -> getPartWidgets()
            PRO -> getProWidgets()
            BPF -> getBpfWidgets()
            BPF_E_PRIVATE -> getBpfEPrivateWidgets()
        }

    /**
     * listOfNotNull drops the carbon footprint entry when its flag is off.
     */
    private fun getPartWidgets() = listOfNotNull(
        WidgetConfiguration(MAIN_ACCOUNT),
        WidgetConfiguration(SYNTHESIS),
        getExpenseWidget(),
        getIncomingWidget(),
        getCarbonFootprintWidget()
    )

    private fun getProWidgets() = listOf(
        WidgetConfiguration(MAIN_ACCOUNT),
        WidgetConfiguration(SYNTHESIS)
    )

    private fun getCarbonFootprintWidget(): WidgetConfiguration? =
        if (featureFlipper.isEnabled(FeatureFlag.CARBON_FOOTPRINT_WIDGET)) {
            WidgetConfiguration(WidgetType.CARBON_FOOTPRINT)
        } else {
            null
        }

    private fun getBpfWidgets() = getBaseBpfWidgets() + WidgetConfiguration(CONTACT_BPF)

    /**
     * With the flag on, BPF_E_PRIVATE users get the same list as BPF users.
     */
    private fun getBpfEPrivateWidgets() =
        if (featureFlipper.isEnabled(FeatureFlag.BPF_E_PRIVATE)) {
            getBaseBpfWidgets() + WidgetConfiguration(CONTACT_BPF)
        } else {
            getBaseBpfWidgets() + WidgetConfiguration(CONTACT_EPRIVATE)
        }

    /**
     * The recommendation slot holds CONSEIL_BPF or DYNACAAP depending on the BPF_RECOMMENDATION
     * flag, and is filtered later by the matching visibility check.
     */
    private fun getBaseBpfWidgets() = listOfNotNull(
        WidgetConfiguration(MAIN_ACCOUNT),
        getConseilBpfWidget(),
        WidgetConfiguration(SYNTHESIS),
        WidgetConfiguration(STRATEGY_BPF),
        WidgetConfiguration(WEALTH_BPF),
        WidgetConfiguration(EXPERTS_BPF),
        WidgetConfiguration(SUBSCRIPTION_BPF),
        getExpenseWidget(),
        getIncomingWidget(),
        getCarbonFootprintWidget()
    )

    /*
     * RECOMMENDATIONS
     */

    private fun getConseilBpfWidget(): WidgetConfiguration =
        if (featureFlipper.isEnabled(FeatureFlag.BPF_RECOMMENDATION)) {
            WidgetConfiguration(WidgetType.CONSEIL_BPF)
        } else {
            WidgetConfiguration(WidgetType.DYNACAAP)
        }

    private fun getDefaultWidgets(currentUser: User): List<WidgetConfiguration> {
        val default: List<WidgetConfiguration> = getDefaultWidgetConfiguration(currentUser.segment)
        // A failed save is ignored and the defaults are still returned. The next load may then
        // fail again and rebuild them.
        try {
            configurationRepository.save(currentUser, default)
        } catch (e: DashboardSaveException) {
        }
        return default
    }

    /**
     * Defaults are smaller than the available sets: they have no carbon footprint widget, and BPF
     * defaults have no expense or income widgets.
     */
    private fun getDefaultWidgetConfiguration(segment: ProfileType): List<WidgetConfiguration> =
        when (segment) {
            PART -> getPartDefaultWidgets()
            PRO -> getProDefaultWidgets()
            BPF, BPF_E_PRIVATE -> getBpfDefaultWidgets(segment)
        }

    private fun getPartDefaultWidgets() = listOfNotNull(
        WidgetConfiguration(MAIN_ACCOUNT),
        WidgetConfiguration(SYNTHESIS),
        getExpenseWidget(),
        getIncomingWidget()
    )

    private fun getProDefaultWidgets() = listOf(
        WidgetConfiguration(MAIN_ACCOUNT),
        WidgetConfiguration(SYNTHESIS)
    )

    /**
     * The contact widget is chosen with the same predicate used by adjustContactWidget, so
     * defaults need no later adjustment.
     */
    private fun getBpfDefaultWidgets(segment: ProfileType) = listOf(
        WidgetConfiguration(MAIN_ACCOUNT),
        WidgetConfiguration(SYNTHESIS),
        WidgetConfiguration(STRATEGY_BPF),
        WidgetConfiguration(WEALTH_BPF),
        getConseilBpfWidget(),
        WidgetConfiguration(EXPERTS_BPF),
        WidgetConfiguration(SUBSCRIPTION_BPF),
        if (isEPrivateContactDisabled(segment)) WidgetConfiguration(CONTACT_EPRIVATE)
        else WidgetConfiguration(CONTACT_BPF)
    )


    /**
     * The expense and income helpers read NEW_PFM on every call, so lists built in one pass follow
     * the flag's current state.
     */
    private fun getExpenseWidget(): WidgetConfiguration =
        if (featureFlipper.isEnabled(FeatureFlag.NEW_PFM)) {
            WidgetConfiguration(WidgetType.EXPENSE_NEW_PFM)
        } else {
            WidgetConfiguration(WidgetType.EXPENSE)
        }

    private fun getIncomingWidget(): WidgetConfiguration =
        if (featureFlipper.isEnabled(FeatureFlag.NEW_PFM)) {
            WidgetConfiguration(WidgetType.INCOMING_NEW_PFM)
        } else {
            WidgetConfiguration(WidgetType.INCOMING)
        }

    /**
     * If the session profile cannot be read, the SessionException is ignored and nothing is saved.
     * A DashboardSaveException from the repository reaches the caller.
     */
    @Throws(DashboardSaveException::class)
    fun saveWidgets(enabledWidgets: List<WidgetConfiguration>) {
        try {
            val currentUser = sessionRepository.profile
            configurationRepository.save(currentUser, enabledWidgets)
        } catch (e: SessionStore.SessionException) {
        }
    }
}
