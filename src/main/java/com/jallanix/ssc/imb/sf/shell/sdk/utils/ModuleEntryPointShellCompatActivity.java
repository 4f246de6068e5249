/*
 * Base activity for module entry points. It posts finish and back-press events on the SDK event
 * bus, then runs the inherited handling.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;

public abstract class ModuleEntryPointShellCompatActivity extends ShellAppCompatActivity  {
    
    public static final String TAG = "ModuleEntryPointFragmentActivity";
    
    @Override
    public void finish() {
        BLog.d(TAG, "finish");
        SDKEventBus.post(new ShellEvent("v1.event.finish", this, null));
        super.finish();
    }

    @Override
    public void onBackPressed() {
        BLog.d(TAG, "back pressed");
        // Posted before the inherited handling, so subscribers hear a back press even when a
        // visible web view vmc consumes it.
        SDKEventBus.post(new ShellEvent("v1.event.backpressed", this, null));
        super.onBackPressed();
    }
   
}
