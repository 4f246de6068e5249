package com.ixmefen.android;

/**
 * How far the automatic scan goes into a view: ALL wraps its listeners and scans its children.
 */
public enum InspectionScope {
	ALL
}
