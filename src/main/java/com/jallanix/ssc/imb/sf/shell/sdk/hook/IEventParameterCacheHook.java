/*
 * Caches Bundles by id: store saves one, query reads it back, and clearStorage drops one id or all
 * of them.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.os.Bundle;

public interface IEventParameterCacheHook extends IHook {
	public Bundle query(String cacheId);
	public void store(String cacheId, Bundle bundle);
	public void clearStorage();
	public void clearStorage(String cacheId);
}
