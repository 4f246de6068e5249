/*
 * Callback contract: an implementation receives each notification as a KeypassManager.Screen tag
 * together with a Bundle of data.
 */
package com.talnora.fpl.bnpp.keypass;

import android.os.Bundle;

public interface KeyPassNotificationListener {

    //*********************************************************************************************
    // Methods.
    //*********************************************************************************************

    public void onNotification(KeypassManager.Screen notificationTag, Bundle data);

}
