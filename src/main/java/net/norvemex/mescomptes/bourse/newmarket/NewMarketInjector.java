/*
 * Static helpers that store already-built new-market dependencies into a NewMarketFragment's
 * fields. They do no checks, so a null argument is stored as is, and a later call overwrites an
 * earlier value.
 */
package net.norvemex.mescomptes.bourse.newmarket;

import fr.lorveto.bourse.newmarket.infrastructure.NewMarketController;
import fr.lorveto.bourse.newmarket.infrastructure.NewMarketMenuPresenter;
import fr.lorveto.core.common.ErrorProvider;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class NewMarketInjector {

    /**
     * Writes straight to the fragment's controller field, which must be reachable from this
     * package.
     */
    public static void setNewsController(
            final NewMarketFragment instance,
            final NewMarketController newsController) {
        instance.controller = newsController;
    }

    /**
     * Stores the ErrorProvider in the fragment's errorProvider field.
     */
    public static void setCommonCore(
            final NewMarketFragment instance,
            final ErrorProvider errorProvider) {
        instance.errorProvider = errorProvider;
    }

    /**
     * Stores the LoginNavigator in the fragment's loginFactory field.
     */
    public static void setLoginPresenter(
            final NewMarketFragment instance,
            final LoginNavigator loginNavigator) {
        instance.loginFactory = loginNavigator;
    }

    /**
     * Stores the menu presenter in the fragment's mapper field.
     */
    public static void setNewsRepositoryGateway(
            final NewMarketFragment instance,
            final NewMarketMenuPresenter mapper) {
        instance.mapper = mapper;
    }
}
