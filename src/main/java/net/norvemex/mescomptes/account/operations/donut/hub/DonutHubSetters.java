/*
 * Static injectors that write dependencies straight into CategoryDonutHubFragment fields, one
 * setter per field, with no checks, so a null argument simply leaves that field null. The fragment
 * field names differ from the setter names, for example setLoginListener writes loginFactory and
 * setCarbonWidget writes viewModel.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import fr.lorveto.android.common.account.operation.donut.hub.DonutHubPresenter;
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView;
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel;
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmClientInfoPresenter;

import net.norvemex.mescomptes.account.AccountMenuHelper;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class DonutHubSetters {

    public static void setAccountListener(CategoryDonutHubFragment category, AccountMenuHelper accountMenuHelper) {
        category.accountMenuHelper = accountMenuHelper;
    }

    public static void setLoginListener(CategoryDonutHubFragment category, LoginNavigator loginNavigator) {
        category.loginFactory = loginNavigator;
    }

    /**
     * The presenter stored here is what the fragment calls; when built by DonutHubModule it is an
     * ExecutingDonutHub.
     */
    public static void setHub(CategoryDonutHubFragment category, DonutHubPresenter hub) {
        category.presenter = hub;
    }

    public static void setCategorisation(CategoryDonutHubFragment category, PfmClientInfoPresenter profilePfmAccountController) {
        category.profilePfmAccountController = profilePfmAccountController;
    }

    /**
     * Stores the decorator whose setValue() attaches the real view to the executing listener.
     */
    public static void setHubListenerProvider(CategoryDonutHubFragment category, com.elnovex.executordecorator.ValueHolder<DonutHubView> viewDecorator) {
        category.viewDecorator = viewDecorator;
    }

    public static void setCarbonWidget(CategoryDonutHubFragment category, CarbonFootprintWidgetViewModel carbonFootprintWidgetViewModel) {
        category.viewModel = carbonFootprintWidgetViewModel;
    }
}
