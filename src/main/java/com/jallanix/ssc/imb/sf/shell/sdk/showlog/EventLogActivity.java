package com.jallanix.ssc.imb.sf.shell.sdk.showlog;

import android.app.Activity;

/**
 * Log screen that the event navigation engine opens on its log event (callers use the class only).
 */
public class EventLogActivity extends Activity {
}
