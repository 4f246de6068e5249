/*
 * Maps each widget configuration's type to the DashboardInteractor that loads it, and callers then
 * call loadWidget on the result. The data-backed types are served by interactors injected through
 * the constructor, which are shared across calls. Every other type gets a new instance of one of
 * the nested providers on each call. Those providers ignore param and return either a fixed widget
 * or null.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import fr.lorveto.core.entity.dashboard.WidgetType
import fr.lorveto.core.entity.widget.NoteWidget
import fr.lorveto.core.entity.widget.Widget
import fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor

/**
 * Widget distributor depending on the widget type
 */
class DashboardWidgetRouter(
    private val mainWidgetInteractor: MainWidgetInteractor,
    private val incomingWidgetInteractor: IncomeWidgetInteractor,
    private val expenseWidgetInteractor: ExpenseWidgetInteractor,
    private val newPfmIncomingWidgetInteractor: IncomeDashboardInteractor,
    private val newPfmExpenseWidgetInteractor: ExpenseDashboardInteractor,
    private val synthesisWidgetInteractor: AccountBalanceDashboardInteractor,
    private val recommendationsWidgetInteractor: RecommendationsDashboardInteractor,
    private val bpfRecommendationsWidgetInteractor: DashboardWidgetInteractor,
    private val cardWidgetInteractor: DashboardCardListWidget,
    private val accountWidgetInteractor: DashboardAccountWidget
) {

    /**
     * Dispatches only on widget.widgetType. The when has no else branch, so any new WidgetType
     * constant must be given a route here before the code compiles.
     */
    fun interactorFor(widget: WidgetConfiguration): DashboardInteractor {
        return when (widget.widgetType) {
            WidgetType.MAIN_ACCOUNT -> mainWidgetInteractor
            WidgetType.SYNTHESIS -> synthesisWidgetInteractor
            WidgetType.INCOMING -> incomingWidgetInteractor
            WidgetType.EXPENSE -> expenseWidgetInteractor

            // The NEW_PFM variants go to interactors separate from INCOMING and EXPENSE, so the
            // two generations of income and expense widgets can be served side by side.
            WidgetType.INCOMING_NEW_PFM -> newPfmIncomingWidgetInteractor
            WidgetType.EXPENSE_NEW_PFM -> newPfmExpenseWidgetInteractor
            WidgetType.DYNACAAP -> recommendationsWidgetInteractor
            WidgetType.CONSEIL_BPF -> bpfRecommendationsWidgetInteractor
            WidgetType.CARD -> cardWidgetInteractor
            WidgetType.ACCOUNT -> accountWidgetInteractor
            // From here down, each branch builds a stateless provider per call, and nothing from
            // the configuration reaches it.
            WidgetType.CONTACT_BPF -> ContactBpfWidgetProvider()
            WidgetType.CONTACT_EPRIVATE -> ContactEprivateWidgetProvider()
            WidgetType.MAG_PRO -> MagProWidgetProvider()
            WidgetType.CLUB_PRO -> ClubProWidgetProvider()
            WidgetType.STRATEGY_BPF -> StrategyBpfWidgetProvider()
            WidgetType.EXPERTS_BPF -> ExpertsBpfWidgetProvider()
            WidgetType.WEALTH_BPF -> WealthBpfWidgetProvider()
            WidgetType.SUBSCRIPTION_BPF -> SubscriptionBpfWidgetProvider()
            WidgetType.CASHBACK -> CashbackWidgetProvider()
            // EMPTY resolves to a provider whose loadWidget returns null, so this type yields no
            // widget.
            WidgetType.EMPTY -> EmptyWidgetProvider()
            WidgetType.CARBON_FOOTPRINT -> CarbonFootprintWidgetProvider()
        }
    }

    /**
     * Returns a marker widget with no fields, so the widget's type alone tells the caller what to
     * show.
     */
    class ContactBpfWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = ContactBpfWidget()
        class ContactBpfWidget : Widget
    }

    /**
     * Always returns null whatever param holds, so the EMPTY configuration produces no widget.
     */
    class EmptyWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = null
    }

    /**
     * Like the contact providers, this builds a field-less marker widget and ignores param.
     */
    class CarbonFootprintWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = CarbonFootprintWidget()
        class CarbonFootprintWidget : Widget
    }

    /**
     * Builds a field-less marker widget, the same as ContactBpfWidgetProvider, ignoring param.
     */
    class ContactEprivateWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = ContactEprivateWidget()
        class ContactEprivateWidget : Widget
    }

    /**
     * The note providers differ only in the NoteSubtype they pass, and never read param.
     */
    class MagProWidgetProvider : DashboardInteractor {
        /**
         * Maps MAG_PRO to the MAG note subtype. The other note providers below follow the same
         * one-to-one pattern.
         */
        override fun loadWidget(param: String): Widget? = NoteWidget(NoteWidget.NoteSubtype.MAG)
    }

    class ClubProWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = NoteWidget(NoteWidget.NoteSubtype.CLUB)
    }

    class StrategyBpfWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = NoteWidget(NoteWidget.NoteSubtype.STRATEGY)
    }

    class ExpertsBpfWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = NoteWidget(NoteWidget.NoteSubtype.EXPERTS)
    }

    class WealthBpfWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = NoteWidget(NoteWidget.NoteSubtype.WEALTH)
    }

    class SubscriptionBpfWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = NoteWidget(NoteWidget.NoteSubtype.SUBSCRIPTION)
    }

    /**
     * Returns null like EmptyWidgetProvider, so a CASHBACK configuration also yields no widget.
     */
    class CashbackWidgetProvider : DashboardInteractor {
        override fun loadWidget(param: String): Widget? = null
    }
}
