package com.jallanix.ssc.imb.sf.shell.sdk.hook;

/**
 * Interface implemented by all Hooks.
 *
 */
public interface IHook {
	// No methods to be implemented.
}
