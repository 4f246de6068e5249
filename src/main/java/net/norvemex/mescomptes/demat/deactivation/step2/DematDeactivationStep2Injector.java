/*
 * Static setters that write the deactivation step-2 activity's controller and view-holder fields
 * directly, so the component can fill them without going through a constructor.
 */
package net.norvemex.mescomptes.demat.deactivation.step2;

import fr.lorveto.demat.deactivation.infrastructure.DeactivationController;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView;

public final class DematDeactivationStep2Injector {

    public static void setDeactivationInfrastructure(DematDeactivationStep2Activity activity, DeactivationController infrastructure) {
        activity.controller = infrastructure;
    }

    public static void setExecutorProvider(DematDeactivationStep2Activity activity, com.elnovex.executordecorator.ValueHolder<DeactivationView> view) {
        activity.viewDecorator = view;
    }
}
