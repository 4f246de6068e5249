/*
 * Registry holding one implementation each of the BLog, event-log and functional-log interfaces,
 * plus a map of further ILog hooks keyed by class. The three single-slot setters throw once their
 * slot is filled, so each must be set exactly once, and the getters return null until then. The
 * shared INSTANCE is typed on ILog.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.log;

import java.util.HashMap;
import java.util.Map;

public class LogLoader <T extends ILog> {

	public static final LogLoader<ILog> INSTANCE = new LogLoader<ILog>();
	
	public static LogLoader<ILog> getInstance() {
		return INSTANCE;
	}
	
	
	/**
	 * BLog wrapper implementation
	 */
	public IBLog mBlog;
	
	/**
	 * Functional Log wrapper implementation
	 */
	public IFunctionalLog mFunctionalLog;
	
	/**
	 * Generic hooks.
	 * <p>These provide extension capabilities to the framework</p>
	 */
	public final Map<Class<? extends T>, T> genericHooks = new HashMap<Class<? extends T>, T>();

	/**
	 * Event Log wrapper implementation
	 */
	public IEventLog mEventLog;

	public IBLog getBLog() {
		return mBlog;
	}
	
	public IEventLog getEventLog() {
		return mEventLog;
	}

	public IFunctionalLog getFunctionalLog() {
		return mFunctionalLog;
	}

	/**
	 * Lookup uses the exact Class key, so a hook stored under a subclass or interface is not found
	 * through another type; the result is null if nothing is stored.
	 */
	public T getLogLoader(Class<? extends T> theKey) {
		return genericHooks.get(theKey);
	}

	/**
	 * Passing null leaves the slot empty, so a later call can still set it; the same holds for the
	 * other two single-slot setters.
	 */
	public void setBLog(IBLog blog) {
		if (mBlog != null) {
			throw new IllegalArgumentException("BLOG implementation is already set. You cannot set another one.");
		}
		mBlog = blog;
	}

	public void setEventLog(IEventLog logHandlerPlugin) {
		if (mEventLog != null) {
			throw new IllegalArgumentException("Event Log implementation is already set. You cannot set another one.");
		}
		mEventLog = logHandlerPlugin;
	}
	public void setFunctionalLog(IFunctionalLog functionalLog) {
		if (mFunctionalLog != null) {
			throw new IllegalArgumentException("Functional Log implementation is already set. You cannot set another one.");
		}
		mFunctionalLog = functionalLog;
	}

	/**
	 * Unlike the single-slot setters, this one silently overwrites a hook already stored under the
	 * same key.
	 */
	public void setLogLoader(Class<? extends T> theKey, T theHook) {
		genericHooks.put(theKey, theHook);
	}
}
