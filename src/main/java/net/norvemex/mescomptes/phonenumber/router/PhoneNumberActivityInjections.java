/*
 * Static setters that write the enrollment checker, router loader and presenter holder into
 * PhoneNumberActivity fields; injectPhoneNumberActivity calls them last, after every inherited
 * member is set.
 */
package net.norvemex.mescomptes.phonenumber.router;

import fr.lorveto.android.common.phonenumber.router.PhoneNumberLoader;
import fr.lorveto.android.common.phonenumber.router.PhoneNumberRouterView;
import fr.lorveto.anr.enrollment.infrastructure.check.CheckController;

public final class PhoneNumberActivityInjections {

    public static void setEnrollmentChecker(PhoneNumberActivity instance, CheckController
            enrollmentChecker) {
        instance.eligibilityAnrController = enrollmentChecker;
    }

    public static void setRouter(PhoneNumberActivity instance, PhoneNumberLoader router) {
        // The loader is stored in the activity field named presenter.
        instance.presenter = router;
    }

    public static void setPresenter(PhoneNumberActivity instance,
            com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView> presenter) {
        // The holder is stored in viewDecorator, not in presenter.
        instance.viewDecorator = presenter;
    }
}
