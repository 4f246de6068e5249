/*
 * Keeps the Context given at initialization and builds objects from it: a fresh OperationBus on
 * each provideDomain call, and the private SharedPreferences file named PAYLIB_DATASTORE for the
 * context passed in.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.fpl.bnpp.paylib.domain.OperationBus;

public class AppModule {

    public Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public OperationBus provideDomain()
    {
        return new OperationBus();
    }

    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("PAYLIB_DATASTORE", Context.MODE_PRIVATE);
    }

}
