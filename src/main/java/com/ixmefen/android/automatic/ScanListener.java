package com.ixmefen.android.automatic;

/**
 * Told about each excluded view group, or each activity, that the automatic scan reaches.
 */
public interface ScanListener {
	void onScan(Object target);
}
