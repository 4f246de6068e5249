/*
 * Static helpers that set a PhoneNumberAddingFragment's presenter and push toggle fields directly;
 * the component's injectActivity calls both while filling a fragment.
 */
package net.norvemex.mescomptes.phonenumber.adding;

import fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenter;
import fr.lorveto.android.common.push.PushToggle;

public final class AddingActivityMembersInjector {


    public static void setPresenter(PhoneNumberAddingFragment instance, PhoneNumberAddingPresenter presenter2){

        instance.presenter = presenter2;
    }

    public static void setPushReceiver(PhoneNumberAddingFragment instance, PushToggle manager){

        instance.pushNotificationAnalyzer = manager;
    }
}
