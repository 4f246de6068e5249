/*
 * Exposes one shared object through which callers read and replace the framework's hook
 * implementations. Every getter and setter forwards straight to the HookFactory singleton, and
 * Hook keeps no state of its own. A hook set here is therefore the same object that HookFactory
 * hands to any other caller. Because the factory lookup runs on every call, a hook replaced later
 * is returned by the next get without fetching Hook again.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.hook.impl;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.IEventParameterCacheHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.IProgressDialogHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.ISecurityHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.KeepAliveSessionHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.UISessionTimeoutHook;

@SuppressWarnings("rawtypes")
public final class Hook {

	/**
	 * Created eagerly when the class loads. Any other instance built through the implicit
	 * constructor would behave the same, because all state lives in HookFactory.
	 */
	public static final Hook INSTANCE = new Hook();

	public static Hook getInstance() {
		return INSTANCE;
	}

	public AnalyticsHook getAnalyticsHook() {
		return HookFactory.getInstance().getAnalyticsHook();
	}

	public IEventParameterCacheHook getEventParameterCacheHook() {
		return HookFactory.getInstance().getEventParameterCacheHook();
	}

	public KeepAliveSessionHook getKeepAliveSessionHook() {
		return HookFactory.getInstance().getKeepAliveSessionHook();
	}

	public IProgressDialogHook getProgressDialogHook() {
		return HookFactory.getInstance().getProgressDialogHook();
	}

	public ISecurityHook getSecurityHook() {
		return HookFactory.getInstance().getSecurityHook();
	}

	public UISessionTimeoutHook getUISessionTimeoutHook() {
		return HookFactory.getInstance().getUISessionTimeoutHook();
	}

	public void setAnalyticsHook(AnalyticsHook analyticsHook) {
		HookFactory.getInstance().setAnalyticsHook(analyticsHook);
	}

	public void setEventParameterCacheHook(IEventParameterCacheHook eventParameterCacheHook) {
		HookFactory.getInstance().setEventParameterCacheHook(eventParameterCacheHook);
	}

	public void setKeepAliveSessionHook(KeepAliveSessionHook keepAliveSessionHook) {
		HookFactory.getInstance().setKeepAliveSessionHook(keepAliveSessionHook);
	}

	/**
	 * The name breaks the setXxxHook pattern, but it is the setter that pairs with
	 * getProgressDialogHook.
	 */
	public void setProgressDialog(IProgressDialogHook progressDialog) {
		HookFactory.getInstance().setProgressDialog(progressDialog);
	}

	public void setSecurityHook(ISecurityHook securityHook) {
		HookFactory.getInstance().setSecurityHook(securityHook);
	}

	public void setUISessionTimeoutHook(UISessionTimeoutHook uiSessionTimeChecker) {
		HookFactory.getInstance().setUISessionTimeoutHook(uiSessionTimeChecker);
	}

}
