package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;

/**
 * This activity just fires the events finish and back pressed which is used to close the UI services and system observer
 * 
 * @deprecated This class is deprecated, use {@link ModuleEntryPointActivity} instead.
 */
@Deprecated
public abstract class ModuleEntryPointFragmentActivity extends BaseFragmentActivity {

	public static final String TAG = "ModuleEntryPointFragmentActivity";

	@Override
	public void onBackPressed() {
		BLog.d(TAG, "back pressed");
		SDKEventBus.post(new ShellEvent(EventNameConstants.EVENT_BACKPRESSED, this, null));
		super.onBackPressed();
	}
	
	@Override
	public void finish(){
		BLog.d(TAG, "finish");
		// Posted before finishing so that listeners can close UI services while this activity
		// still exists.
		SDKEventBus.post(new ShellEvent(EventNameConstants.EVENT_FINISH, this, null));
		super.finish();
	}

}
