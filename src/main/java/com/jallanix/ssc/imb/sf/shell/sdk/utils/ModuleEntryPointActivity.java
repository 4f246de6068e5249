package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;

/**
 * This activity just fires the events finish and back pressed which is used to close the UI services and system observer
 */
public abstract class ModuleEntryPointActivity extends BaseActivity {

	public static final String TAG = "ModuleEntryPointActivity";

	@Override
	public void onBackPressed() {
		// The event is posted before super, so listeners run before the activity handles the back
		// press.
		BLog.d(TAG, "back pressed");
		SDKEventBus.post(new ShellEvent(EventNameConstants.EVENT_BACKPRESSED, this, null));
		super.onBackPressed();
	}
	
	@Override
	public void finish(){
		BLog.d(TAG, "finish");
		// Posted before super.finish(), so listeners are told while the activity is still alive.
		SDKEventBus.post(new ShellEvent(EventNameConstants.EVENT_FINISH, this, null));
		super.finish();
	}

}
