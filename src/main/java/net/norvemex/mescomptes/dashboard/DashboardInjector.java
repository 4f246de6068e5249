/*
 * Static member-injection helpers, one per field, that write dependencies straight into
 * DashboardFragment. Each method only assigns one field and checks nothing, so the calls can run
 * in any order and a null argument is stored as is. Several setter names differ from the field
 * they fill. For example, setDashboardPresenter writes celebrusHostViewController and
 * setDashboardView writes decorator, so match each setter by its parameter type and target field.
 */
package net.norvemex.mescomptes.dashboard;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.paylib.PaylibNavigationHost;
import fr.lorveto.android.common.paylib.PaylibService;
import fr.lorveto.anr.infrastructure.AnrInteractorAdapter;
import fr.lorveto.anr.infrastructure.AnrView;
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel;
import fr.lorveto.enrolboost.infrastructure.EnrolBoostInteractorGateway;
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;
import net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget.BpfContactsPresenter;
import net.norvemex.mescomptes.notifications.system.infrastructure.NotificationSystemController;
import net.norvemex.mescomptes.unreadmessagescount.infrastructure.UnreadMessagesCountRefresher;

public final class DashboardInjector {
    public static void setExecutor(DashboardFragment instance, Executor executor) {
        instance.backgroundExecutor = executor;
    }

    public static void setFeatureFlipper(DashboardFragment instance, FeatureFlipper featureFlipper) {
        instance.featureFlipper = featureFlipper;
    }

    /**
     * The fragment receives a DashboardLoader, the type that DashboardInteractorFactory produces
     * from a DashboardPresenter.
     */
    public static void setDashboardPresenter(DashboardFragment instance, DashboardLoader dashboardLoader) {
        instance.celebrusHostViewController = dashboardLoader;
    }

    /**
     * Stores the ValueHolder itself, not a DashboardView, so the fragment holds the holder and
     * reaches the view through it. ExecutorDashboardViewDecorator is one such holder.
     */
    public static void setDashboardView(DashboardFragment instance, com.elnovex.executordecorator.ValueHolder<DashboardView> dashboardView) {
        instance.decorator = dashboardView;
    }

    public static void setPaylibView(DashboardFragment instance, PaylibService paylibService) {
        instance.paylibController = paylibService;
    }

    /**
     * Fills paylibViewDecorator with the ValueHolder of PaylibNavigationHost. This field is
     * separate from paylibController, which setPaylibView fills with the PaylibService.
     */
    public static void setPaylibPresenter(DashboardFragment instance, com.elnovex.executordecorator.ValueHolder<PaylibNavigationHost> dashboardPresenter) {
        instance.paylibViewDecorator = dashboardPresenter;
    }

    public static void setUnreadMessagesGateway(DashboardFragment instance, UnreadMessagesCountRefresher refresher) {
        instance.unreadMessagesCountController = refresher;
    }

    public static void setNotificationsGateway(DashboardFragment instance, NotificationSystemController notificationsRefresher) {
        instance.systemNotificationController = notificationsRefresher;
    }

    public static void setCarbonFootprintWidget(DashboardFragment instance, CarbonFootprintWidgetViewModel carbonFootprintWidgetViewModel) {
        instance.carbonFootprintWidgetViewModel = carbonFootprintWidgetViewModel;
    }

    /**
     * Any DashboardRefresher fits here, including an ExecutorRefreshDecorator that queues refresh
     * on an executor.
     */
    public static void setDashboardListener(DashboardFragment instance, DashboardRefresher viewController) {
        instance.viewController = viewController;
    }

    /**
     * setAnrGateway and setAnrTracker fill two separate fields, incitationANRController with the
     * adapter and incitationANRViewController with the view.
     */
    public static void setAnrGateway(DashboardFragment instance, AnrInteractorAdapter incitationANRController) {
        instance.incitationANRController = incitationANRController;
    }

    public static void setAnrTracker(DashboardFragment instance, AnrView incitationANRViewController) {
        instance.incitationANRViewController = incitationANRViewController;
    }

    public static void setEnrolBoostGateway(DashboardFragment instance, EnrolBoostInteractorGateway enrolBoostCheckEligibilityController) {
        instance.enrolBoostCheckEligibilityController = enrolBoostCheckEligibilityController;
    }

    /**
     * Stores the ValueHolder of DisplayListener that ExecutorDisplayModelFactory builds.
     * setBpfContactsPresenter fills a different field, advisorPresenter, with a
     * BpfContactsPresenter.
     */
    public static void setDisplayModelPresenter(DashboardFragment instance, com.elnovex.executordecorator.ValueHolder<DisplayListener> advisorViewDecorator) {
        instance.advisorViewDecorator = advisorViewDecorator;
    }

    public static void setBpfContactsPresenter(DashboardFragment instance, BpfContactsPresenter advisorPresenter) {
        instance.advisorPresenter = advisorPresenter;
    }

    public static void setKycIpeGateway(DashboardFragment instance, DefaultScreenOriginHandler globalKycController) {
        instance.globalKycController = globalKycController;
    }
}
