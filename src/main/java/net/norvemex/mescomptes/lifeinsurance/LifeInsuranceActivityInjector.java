/*
 * Sets the session and profile-resolver fields of a given LifeInsuranceActivity directly, with one
 * static setter for each field.
 */
package net.norvemex.mescomptes.lifeinsurance;

import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.session.SessionStore;

public final class LifeInsuranceActivityInjector {

    public static void setSession(LifeInsuranceActivity instance, SessionStore session) {
        instance.session = session;
    }

    public static void setHelper(LifeInsuranceActivity instance, ProfileResolver helper) {
        instance.helper = helper;
    }
}
