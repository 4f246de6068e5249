/*
 * Static helpers that write injected values straight into two fields of a CheckSegmentActivity;
 * the component's injectActivity calls both, passing a newly built controller and the login
 * feature taken from MainComponent.
 */
package net.norvemex.mescomptes.checksegment;

import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentController;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class CheckSegmentMembersInjector {

    public static void injectNavigator(final CheckSegmentActivity instance, final CheckSegmentController navigator) {
        instance.controller = navigator;
    }

    public static void injectLoginHandler(final CheckSegmentActivity instance, final LoginNavigator loginFactory) {
        instance.loginFactory = loginFactory;
    }
}
