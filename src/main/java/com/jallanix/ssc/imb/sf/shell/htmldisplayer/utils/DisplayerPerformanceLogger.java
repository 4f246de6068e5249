package com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils;

import android.os.Debug;

/**
 * Logger for htmlDisplayerActivity.
 *
 */
public final class DisplayerPerformanceLogger {

	/**
	 * Returns the allocated native heap size.
	 * @return allocated native heap size in kilobytes
	 */
	public static double getAllocatedHeapMemory() {
		return Debug.getNativeHeapAllocatedSize() / 1024;
	}
	
	/**
	 * Returns the free native heap size.
	 * @return free native heap size in kilobytes
	 */
	public static double getFreeHeapMemory() {
		return Debug.getNativeHeapFreeSize() / 1024;
	}

}
