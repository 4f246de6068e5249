package net.norvemex.mescomptes.transfer.beneficiary.detail;

import fr.lorveto.android.common.push.PushToggle;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareInteractorForwarder;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailPresenter;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView;

/**
 * Injects members of {@link BeneficiaryDetailActivity}.
 */
public final class BeneficiaryDetailInjector {

    /**
     * Injects analytics dependency.
     *
     * @param instance   target
     * @param dependency dependency
     */
    public static void injectAnalytics(BeneficiaryDetailActivity instance, AnalyticsTracker2 dependency) {
        // Plain field writes; each injected field must be visible to this package.
        instance.analytics = dependency;
    }

    /**
     * Injects codeDemandPresenter dependency.
     *
     * @param instance   target
     * @param dependency dependency
     */
    public static void injectCodeDemandPresenter(BeneficiaryDetailActivity instance, com.elnovex.executordecorator.ValueHolder<CodeDemandView> dependency) {
        // Gets the decorator itself, so the activity can attach or detach its view later.
        instance.codeDemandDecorator = dependency;
    }

    /**
     * Injects codeDemandFacade dependency.
     *
     * @param instance   target
     * @param dependency dependency
     */
    public static void injectCodeDemandFacade(BeneficiaryDetailActivity instance, CodeDemandGateway dependency) {
        instance.codeDemandPresenter = dependency;
    }

    /**
     * Injects prepareForwarder dependency.
     *
     * @param instance   target
     * @param dependency dependency
     */
    public static void injectPrepare(BeneficiaryDetailActivity instance, PrepareInteractorForwarder dependency) {
        instance.controlerAnalyticsOptions = dependency;
    }

    /**
     * Injects detailPresenter dependency.
     *
     * @param instance   target
     * @param dependency dependency
     */
    public static void injectDetailPresenter(BeneficiaryDetailActivity instance, com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView> dependency) {
        // Gets the same decorator type the detail factories build, not the bare view.
        instance.decorator = dependency;
    }

    /**
     * Injects detailFacade dependency.
     *
     * @param instance   target
     * @param dependency dependency
     */
    public static void injectDetailFacade(BeneficiaryDetailActivity instance, BeneficiaryDetailPresenter dependency) {
        // The activity calls the presenter through this field.
        instance.presenter = dependency;
    }

    /**
     * Injects pushManager dependency.
     *
     * @param instance   target
     * @param dependency dependency
     */
    public static void injectPushManager(BeneficiaryDetailActivity instance, PushToggle dependency) {
        instance.pushNotificationAnalyzer = dependency;
    }
}
