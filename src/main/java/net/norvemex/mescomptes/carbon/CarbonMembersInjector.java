/*
 * Static setters that write four collaborators straight into fields of a CarbonFootprintFragment.
 * DaggerCarbonComponent's injectMembers calls all four once per fragment, after the analytics and
 * main-activity injections, passing freshly built objects.
 */
package net.norvemex.mescomptes.carbon;

import fr.lorveto.carbonfootprint.consumption.infrastructure.ConsumptionController;
import fr.lorveto.carbonfootprint.reduction.infrastructure.ReductionLoader;
import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationController2;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class CarbonMembersInjector {
    /**
     * Stores the argument with no null check, and calling again replaces the earlier value. The
     * same holds for the other three setters.
     */
    public static void setValidationRepository(CarbonFootprintFragment instance, ValidationController2 validationGateway) {
        instance.validationController = validationGateway;
    }

    public static void setConsumptionRepository(CarbonFootprintFragment instance, ConsumptionController consumptionGateway) {
        instance.consumptionController = consumptionGateway;
    }

    public static void setReductionRepository(CarbonFootprintFragment instance, ReductionLoader reductionGateway) {
        instance.reductionController = reductionGateway;
    }

    /**
     * The navigator passed here comes from MainComponent.getLoginFeature, which injectMembers has
     * already run through checkNotNullFromComponent.
     */
    public static void setLoginHandler(CarbonFootprintFragment instance, LoginNavigator loginFeature) {
        instance.loginFactory = loginFeature;
    }
}
