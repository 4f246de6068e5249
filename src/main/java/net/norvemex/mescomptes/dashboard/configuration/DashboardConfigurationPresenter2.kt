/*
 * Builds and saves the dashboard widget configuration screen for the current session. refresh
 * reads the available and active widget lists and splits them into enabled and disabled rows. It
 * also resolves the main account label, then hands one view model to the view. buildWidgetItems
 * turns each widget into a row, calling bindAccountItem or bindCardItem for account and card
 * widgets, which fetch data and can throw network errors. saveWidgets writes the chosen rows back
 * through the widget interactor, and failures in either path are reported through the view rather
 * than thrown.
 */
package net.norvemex.mescomptes.dashboard.configuration

import android.content.res.Resources
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import fr.lorveto.core.entity.dashboard.WidgetType
import fr.lorveto.core.entity.dashboard.WidgetType.*
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor
import fr.lorveto.core.repository.dashboard.DashboardSaveException
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.toTitleCase
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.DashboardConfigurationViewModel
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel
import net.norvemex.mescomptes.main.ThemeResolver
import timber.log.Timber

/**
 * Holds no mutable state of its own, so each refresh re-reads everything from the interactors and
 * the session store.
 */
class DashboardConfigurationPresenter2 constructor(
    private val view: DashboardConfigurationView,
    private val interactor: DashboardWidgetInteractor,
    private val accountListInteractor: AccountsInteractor2,
    private val deviceManager: DeviceInfoManager,
    private val resources: Resources,
    private val errorPresenter: ErrorProvider,
    private val cardListInteractor: CardInteractor,
    private val themePicker: ThemeResolver,
    private val sessionRepository: SessionStore
) : DashboardConfigurationPresenter {

    /**
     * Network errors are reported in two stages: the first try covers the widget lists and returns
     * early so nothing is shown, the second covers row building, where account and card lookups
     * can fail.
     */
    override fun refresh() {
        val allWidgets: List<WidgetConfiguration>
        val activeWidgets: List<WidgetConfiguration>
        val orderedWidgets: List<WidgetConfiguration>

        val profile: ProfileType
        val positions: Map<WidgetType, Int>

        try {
            // The segment, not sessionRepository.profile used just below, is what later decides
            // whether the change-account option is offered.
            profile = sessionRepository.segment
            allWidgets = interactor.getAvailableWidgets(true, deviceManager.isTablet)
            activeWidgets = interactor.getDashboardWidgets(sessionRepository.profile, deviceManager.isTablet)
            // Available widgets that are not currently on the dashboard
            orderedWidgets = allWidgets.filter { activeWidgets.contains(it).not() }
            // Each type maps to its index in the available list, e.g. [ACCOUNT, CARD, SYNTHESIS]
            // gives SYNTHESIS → 2; if a type appears twice, toMap keeps the later index.
            positions = allWidgets.mapIndexed { index, widgetConfiguration ->
                widgetConfiguration.widgetType to index
            }.toMap()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
            return
        }

        var mainAccountDisplayLabel: String? = null
        try {
            try {
                // A RepositoryException leaves the label null, so the screen still loads and falls
                // back to the no-main-account text.
                mainAccountDisplayLabel = accountListInteractor.mainAccount().displayLabel
            } catch (ignore: RepositoryException) {
            }

            val hasMainAccount = mainAccountDisplayLabel != null && mainAccountDisplayLabel.isNotBlank()
            // The PRO segment never gets the change-account option, even when a main account
            // exists.
            val showChangeAccount = profile != ProfileType.PRO && hasMainAccount
            val itemsEnabled: List<WidgetConfigurationViewModel> = buildWidgetItems(activeWidgets, positions)
            val itemsDisabled: List<WidgetConfigurationViewModel> = buildWidgetItems(orderedWidgets, positions)
            // The fallback string is used only when the label is null; a blank label is passed
            // through unchanged while haveAccount is false.
            view.showConfiguration(
                DashboardConfigurationViewModel(
                    shouldShowChangeAccount = showChangeAccount,
                    enabledWidgets = itemsEnabled,
                    disabledWidgets = itemsDisabled,
                    haveAccount = hasMainAccount,
                    mainAccount = mainAccountDisplayLabel ?: resources.getString(R.string.dashboard_configuration_no_main_account)
                )
            )
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    /**
     * Always prepends a MAIN_ACCOUNT entry, so the saved list is one longer than itemsEnabled and
     * starts with it; only DashboardSaveException is caught, anything else reaches the caller.
     */
    override fun saveWidgets(itemsEnabled: List<WidgetConfigurationViewModel>) {
        val widgets = mutableListOf(
            WidgetConfiguration(
                widgetType = MAIN_ACCOUNT,
                param = ""
            )
        )
        widgets.addAll(itemsEnabled.map { it.widgetConfiguration })
        try {
            interactor.saveWidgets(widgets)
        } catch (exception: DashboardSaveException) {
            Timber.e(exception, "unable to update configuration")
            view.showUpdateError()
        }
    }

    /**
     * Keeps input order, and each row gets its type's index from positionMap, or 0 when the type
     * is absent. Branches that yield null are dropped by mapNotNull, so MAIN_ACCOUNT and any type
     * without a branch produce no row. A network error from an account or card lookup aborts the
     * whole list.
     */
    @Throws(BnpNetworkException::class)
    fun buildWidgetItems(
        widgets: List<WidgetConfiguration>,
        positionMap: Map<WidgetType, Int>
    ): List<WidgetConfigurationViewModel> {
        return widgets.mapNotNull { widgetConfiguration ->
            WidgetConfigurationViewModel.Builder()
                .setWidgetConfiguration(widgetConfiguration)
                .setDisabledPosition(positionMap[widgetConfiguration.widgetType] ?: 0)
                .let {
                    when (widgetConfiguration.widgetType) {
                        // also returns the same builder after the bind call fills it, so these two
                        // branches still reach build.
                        ACCOUNT -> it.also { builder -> bindAccountItem(builder, widgetConfiguration) }
                        CARD -> it.also { builder -> bindCardItem(builder, widgetConfiguration) }
                        INCOMING, INCOMING_NEW_PFM -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_income)
                            .setWidgetTitle(resources.getString(R.string.dashboard_widget_incoming))
                        EXPENSE, EXPENSE_NEW_PFM -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_expense)
                            .setWidgetTitle(resources.getString(R.string.dashboard_widget_expense))
                        SYNTHESIS -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_synthesis)
                            .setWidgetTitle(resources.getString(R.string.dashboard_widget_synthesis))
                        // The CLUB_PRO row is built with no icon.
                        CLUB_PRO -> it
                            .setIconResId(null)
                            .setWidgetTitle(resources.getString(R.string.dashboard_widget_club_pro))
                        MAG_PRO -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_mag)
                            .setWidgetTitle(resources.getString(R.string.dashboard_widget_mag_pro))
                        STRATEGY_BPF -> it
                            .setIconResId(R.drawable.ic_advice_note)
                            .setWidgetTitle(resources.getString(R.string.advice_strategic_orientation))
                        EXPERTS_BPF -> it
                            .setIconResId(R.drawable.ic_advice_video)
                            .setWidgetTitle(resources.getString(R.string.advice_strategic_investment_videos))
                        WEALTH_BPF -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_mag)
                            .setWidgetTitle(resources.getString(R.string.advice_emag))
                        SUBSCRIPTION_BPF -> it
                            .setIconResId(R.drawable.ic_advice_receive)
                            .setWidgetTitle(resources.getString(R.string.advice_receive_communications))
                        // DYNACAAP and CONSEIL_BPF rows appear only on tablets; on phones the null
                        // branch removes them.
                        DYNACAAP -> if (deviceManager.isTablet) it
                            .setIconResId(R.drawable.ic_advice_recommendation)
                            .setWidgetTitle(resources.getString(R.string.advice_recommendations))
                        else null
                        CONSEIL_BPF -> if (deviceManager.isTablet) it
                            .setIconResId(R.drawable.ic_advice_recommendation)
                            .setWidgetTitle(resources.getString(R.string.widget_bpf_recommendations_title))
                        else null
                        CONTACT_BPF -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_contact_bpf)
                            .setWidgetTitle(resources.getString(R.string.widget_bpf_contacts_title))
                        CONTACT_EPRIVATE -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_contact_bpf)
                            .setWidgetTitle(resources.getString(R.string.widget_eprivate_contacts_title))
                        // The only branch that sets a fixed subtitle from resources instead of
                        // data from the widget.
                        CARBON_FOOTPRINT -> it
                            .setIconResId(R.drawable.ic_dashboard_widget_carbon_footprint)
                            .setWidgetTitle(resources.getString(R.string.widget_carbon_footprint_title))
                            .setWidgetParam(resources.getString(R.string.widget_carbon_footprint_main_account))
                        else -> null
                    }
                }?.build()
        }
    }

    /**
     * Treats the widget param as the account key, then fills title, masked account number, a
     * gradient chosen from the account family id, and an owner-based icon.
     */
    @Throws(BnpNetworkException::class)
    fun bindAccountItem(builder: WidgetConfigurationViewModel.Builder, widgetConfiguration: WidgetConfiguration) {
        val account = accountListInteractor.accountData(widgetConfiguration.param).account.data
        builder
            .setAccountGradient(themePicker.accountGradient(account.family.id))
            .setWidgetTitle(account.displayLabel)
            .setWidgetParam(resources.getString(R.string.account_number_masked, account.accountNumber))
            .setIconResId(accountIconRes(account))
    }

    /**
     * Treats the widget param as a card id; the title is the card type in title case, and the
     * subtitle formats the card number into a resource string.
     */
    @Throws(BnpNetworkException::class)
    fun bindCardItem(builder: WidgetConfigurationViewModel.Builder, widgetConfiguration: WidgetConfiguration) {
        val card = cardListInteractor.findCardById(widgetConfiguration.param)
        builder
            .setWidgetTitle(card.type.toTitleCase())
            .setWidgetParam(resources.getString(R.string.card_ceilings_number_card, card.number))
            .setIconResId(R.drawable.ic_dashboard_widget_card)
    }

    /**
     * minor is checked first, so an owner flagged both minor and collective gets the young icon;
     * neither flag gives the adult icon.
     */
    fun accountIconRes(data: RawAccount) = with(data.owner.indicator) {
        when {
            minor -> R.drawable.ic_dashboard_widget_account_young
            collective -> R.drawable.ic_dashboard_widget_account_dual
            else -> R.drawable.ic_dashboard_widget_account_adult
        }
    }
}
