package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

/**
 * Implemented by hosting activities so they are told when VMCs are attached or detached.
 */
public interface IShellFragmentActivity {

	/**
	 * Fired when a VMC is added to this Activity
	 * 
	 * @param vmc
	 *            the VMC added
	 */
	void onVmcAdded(final BaseVmc vmc);

	/**
	 * Fired when a VMC is removed from this Activity
	 * 
	 * @param vmc
	 *            the VMC removed
	 */
	void onVmcRemoved(final BaseVmc vmc);

}
