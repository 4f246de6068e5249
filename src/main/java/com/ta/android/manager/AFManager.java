/*
 * Abstract Manager that adds a check of the running API level against a required minimum;
 * construction is passed straight to Manager.
 */
package com.ta.android.manager;

import android.content.Context;
import android.os.Build;

import com.ta.android.exception.OSVersionException;
import com.ta.android.network.Network;

public abstract class AFManager extends Manager {
    public void checkOSVersion(int version) throws OSVersionException {
        // Only a lower SDK_INT throws; an equal level passes, so requiring 21 on API 21 succeeds.
        if (Build.VERSION.SDK_INT < version) throw new OSVersionException(version);
    }


    public AFManager(Context context, Network network) {
        super(context, network);

    }

}
