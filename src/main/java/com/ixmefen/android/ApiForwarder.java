package com.ixmefen.android;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * {@link ApiForwarder} routes calls to the running primary and secondary sessions, or to a no-op proxy when neither is running.
 */
public class ApiForwarder implements InvocationHandler {
	public static final DataApi noOpApi = NullProxyHandler.createProxy(InteractionListener.class);

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		if (method.getDeclaringClass() == Object.class) {
			if ("equals".equals(method.getName())) {
				return proxy == args[0];
			}
			if ("hashCode".equals(method.getName())) {
				return System.identityHashCode(proxy);
			}
			return method.invoke(this, args);
		}
		// Other than Object methods, only void methods are allowed, because calls go to up to two sessions and no single
		// result could be returned.
		if (method.getReturnType() != Void.TYPE) {
			throw new IllegalArgumentException("Cannot support non-void data API method=" + method + "; return=" + method.getReturnType());
		}
		final SessionInfo primary = TrackingManager.getPrimarySessionInfo();
		final SessionInfo secondary = TrackingManager.getSecondarySessionInfo();
		final boolean available = primary.isAvailable() || secondary.isAvailable();
		try {
			if (primary.isAvailable()) {
				// When both sessions are available, each one receives the call, primary first.
				method.invoke(primary, args);
			}
			if (secondary.isAvailable()) {
				method.invoke(secondary, args);
			}
			if (!available) {
				// With no session available, the call still reaches the no-op proxy so it is reported
				// through onProxyCall.
				method.invoke(noOpApi, args);
			}
		} catch (final InvocationTargetException e) {
			throw e.getCause();
		}
		return null;
	}

	/**
	 * Creates an instance of {@link InteractionListener} which forwards all calls to the running sessions.
	 *
	 * @return Creates the forwarder.
	 */
	public static InteractionListener createForwarder() {
		return (InteractionListener) Proxy.newProxyInstance(InteractionListener.class.getClassLoader(), new Class<?>[] { InteractionListener.class }, new ApiForwarder());
	}
}
