/*
 * Picks the presenter for a dashboard widget from its configured widget type. It holds every
 * dependency that any presenter needs, as given to its constructor, and hands each presenter only
 * the ones it uses. ACCOUNT always returns the single injected AccountWidgetPresenter; every other
 * type gets a new presenter on each call, so presenters that keep state between builds do not
 * share it across widgets. Types with no case get a presenter that returns null.
 */
package net.norvemex.mescomptes.dashboard.presenter;

import android.content.res.Resources;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.entity.dashboard.WidgetConfiguration;
import fr.lorveto.core.interactors.advice.AdviceInteractor;
import fr.lorveto.core.interactors.hubsavings.division.DivisionAccountsInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.main.ThemeResolver;

/**
 * Handles the choice and instanciation of presenters
 */
public class PresenterFactory {

    public final CurrencyFormatter formatter;
    /**
     * Among the presenters built here, only MainAccountWidgetPresenter uses it.
     */
    public final org.threeten.bp.Clock clock;
    public final ThemeResolver themePicker;
    public final Resources resources;
    public final DeviceInfoManager appManager;
    public final SessionStore sessionManager;
    public final CardListMapper accountCardMapper;
    public final AccountWidgetPresenter accountPresenter;
    public final AdviceInteractor adviceInteractor;
    public final OperationCategoryRepository operationMapper;
    public final FeatureFlipper featureFlipper;
    /**
     * Unlike the others, these three fields are not final, so they can be reassigned after
     * construction, and later createPresenter calls use their current values.
     */
    public DivisionAccountsInteractor hubSavingsDivision;
    public AccountsInteractor comptesInteractor;
    public AuthenticationRepository repository;

    public PresenterFactory(
            CurrencyFormatter formatter,
            org.threeten.bp.Clock clock,
            ThemeResolver themePicker,
            Resources resources,
            DeviceInfoManager appManager,
            SessionStore sessionManager,
            CardListMapper accountCardMapper,
            AccountWidgetPresenter accountPresenter,
            AdviceInteractor adviceInteractor,
            OperationCategoryRepository operationMapper,
            FeatureFlipper featureFlipper,
            DivisionAccountsInteractor hubSavingsDivision,
            AccountsInteractor comptesInteractor,
            AuthenticationRepository repository
    ) {
        this.formatter = formatter;
        this.clock = clock;
        this.themePicker = themePicker;
        this.resources = resources;
        this.appManager = appManager;
        this.sessionManager = sessionManager;
        this.accountCardMapper = accountCardMapper;
        this.accountPresenter = accountPresenter;
        this.adviceInteractor = adviceInteractor;
        this.operationMapper = operationMapper;
        this.featureFlipper = featureFlipper;
        this.hubSavingsDivision = hubSavingsDivision;
        this.comptesInteractor = comptesInteractor;
        this.repository = repository;
    }


    /**
     * Create a suitable presenter for a distinct widget
     *
     * @param widgetKey key identifying the type of widget
     * @return the widget presenter implementation
     */
    @SuppressWarnings("unchecked")
    public WidgetPresenter createPresenter(WidgetConfiguration widgetKey) {
        // Several widget types share one presenter class, and that presenter reads the widget
        // subtype to tell income from expenses or one advice note from another.
        switch (widgetKey.getWidgetType()) {
            case ACCOUNT:
                // The same instance is returned on every call, so any state it holds is shared by
                // all account widgets.
                return accountPresenter;
            case MAIN_ACCOUNT:
                return new MainAccountWidgetPresenter(formatter, clock, resources, appManager, featureFlipper);
            case CARD:
                return new CardPresenter(accountCardMapper);
            case CONTACT_BPF:
                return new ContactBpfPresenter(resources, appManager);
            case CONTACT_EPRIVATE:
                return new EmptyWidgetPresenter();
            // INCOMING and EXPENSE share the list summary presenter, while the _NEW_PFM variants
            // below get the donut presenter; in both cases income versus expenses is decided by
            // the widget subtype, not by this type.
            case INCOMING:
            case EXPENSE:
                return new ExpenseSummaryPresenter(resources, formatter, sessionManager);
            case CONSEIL_BPF:
                return new RecommendationsWidgetPresenter(resources);
            case DYNACAAP:
                return new RecommendationsWidgetPresenter2(resources, featureFlipper);
            case INCOMING_NEW_PFM:
            case EXPENSE_NEW_PFM:
                return new DonutPresenter(resources, formatter, operationMapper, repository);
            case SYNTHESIS:
                return new AccountsSynthesisPresenter(themePicker, sessionManager, featureFlipper, hubSavingsDivision, comptesInteractor);
            case STRATEGY_BPF:
            case WEALTH_BPF:
            case SUBSCRIPTION_BPF:
            case EXPERTS_BPF:
            case MAG_PRO:
            case CLUB_PRO:
            // EMPTY goes to the advice presenter as well, so such a widget renders only if it is a
            // NoteWidget, because toDisplayModel returns null for any other class.
            case EMPTY:
                return new AdvicePresenter(resources, adviceInteractor, sessionManager, appManager);
            default:
                // The fallback's widget class is Void. No widget object is ever a Void instance,
                // so toDisplayModel returns null before createDisplayModel is reached.
                return new WidgetPresenter<Void>(Void.class) {
                    @Override
                    public DashboardWidgetDisplayModel createDisplayModel(Void widget) {
                        return null;
                    }
                };
        }
    }
}
