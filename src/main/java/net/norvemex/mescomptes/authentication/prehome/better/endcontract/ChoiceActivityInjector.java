/*
 * Stores a ResiliationUrlBuilder in R3cChoiceActivity's r3cWebViewUrlBuilder field, as the last
 * step of ChoiceActivityComponent's injection.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract;

import fr.lorveto.android.common.emergency.helpemergency.ResiliationUrlBuilder;

public final class ChoiceActivityInjector
{
    public static void setEmergencyHelper(R3cChoiceActivity instance,ResiliationUrlBuilder r3cWebViewUrlBuilder)
    {
        instance.r3cWebViewUrlBuilder=r3cWebViewUrlBuilder;
    }
}
