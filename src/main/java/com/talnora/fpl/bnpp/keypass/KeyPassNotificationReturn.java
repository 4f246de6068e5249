/*
 * Value object that pairs a KeypassManager.Screen tag with a Bundle and a message string, all
 * given at construction.
 */
package com.talnora.fpl.bnpp.keypass;

import android.os.Bundle;

public class KeyPassNotificationReturn {

    /**
     * The fields are public as well as having getters, so any holder can reassign them after
     * construction.
     */
    public KeypassManager.Screen navigationTag;
    public Bundle bundle ;
    public String message ;

    public KeyPassNotificationReturn(KeypassManager.Screen tag, Bundle bundle, String message){
        navigationTag = tag;
        this.bundle = bundle;
        this.message =  message;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getMessage() {
        return message;
    }

    public KeypassManager.Screen getNavigationTag() {
        return navigationTag;
    }

    /**
     * The message is printed in single quotes, and null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "KeyPassNotificationReturn{" +
                "navigationTag=" + navigationTag +
                ", bundle=" + bundle +
                ", message='" + message + '\'' +
                '}';
    }
}
