/*
 * Static field writers for AccountMessageDetailActivity, called at the end of
 * DaggerAccountDetailComponent's injectActivity. Two methods set the link and detail listeners.
 * The other three set ValueHolder wrappers for the detail, message and navigation views, which the
 * component takes from DoubleCheck providers, so each holder is a single instance per component.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import fr.lorveto.account.message.infrastructure.MessageNavigationListener;
import fr.lorveto.account.message.infrastructure.MessageNavigationView;
import fr.lorveto.account.message.infrastructure.MessageView;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailListener;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailView;

public final class AccountMessageDetailInjector2 {


    public static void injectMessageSource(final AccountMessageDetailActivity instance, final MessageNavigationListener presenter) {
        instance.accountMessageLinkController = presenter;
    }

    public static void injectDetailPresenter(final AccountMessageDetailActivity instance, final AccountDetailListener presenter) {
        instance.controller = presenter;
    }

    /**
     * The holder passed here is the same cached instance the component gave to detailMapper(), so
     * the activity and the detail presenter share one decorator.
     */
    public static void injectDetailProvider(final AccountMessageDetailActivity instance, final com.elnovex.executordecorator.ValueHolder<AccountDetailView> provider) {
        instance.decorator = provider;
    }


    public static void injectMessageProvider(final AccountMessageDetailActivity instance, final com.elnovex.executordecorator.ValueHolder<MessageView> provider) {
        instance.ePrivateSimulatorDecorator = provider;
    }


    /**
     * Receives the cached navigation holder; messageService() wraps that same instance for the
     * message interactor.
     */
    public static void injectMessageDataProvider(final AccountMessageDetailActivity instance, final com.elnovex.executordecorator.ValueHolder<MessageNavigationView> messageSourceProvider) {
        instance.messageLinkDecorator = messageSourceProvider;
    }
}
