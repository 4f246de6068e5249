/*
 * Watches a view group for added and removed children, scanning each new child for listeners to
 * wrap and clearing them when it leaves. install puts the wrapper in front of any existing
 * hierarchy listener, and restore reinstates that listener. The reported map links the two
 * callbacks: a child is marked on add and unmarked on remove, so clearing runs only for children
 * this wrapper scanned.
 */
package com.ixmefen.android.automatic;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.OnHierarchyChangeListener;

import com.ixmefen.android.CommonUtils;

import java.util.WeakHashMap;

public final class HierarchyChangeWrapper implements OnHierarchyChangeListener
{
	public final OnHierarchyChangeListener delegate;
	/**
	 * Children already scanned; weak keys let views that are otherwise unreachable drop out
	 * without an explicit removal.
	 */
	public final WeakHashMap<View, Boolean> reported;
	public final boolean recursive;

	public HierarchyChangeWrapper(OnHierarchyChangeListener delegate,
			boolean recursive)
	{
		this.delegate = delegate;
		this.recursive = recursive;
		this.reported = new WeakHashMap<View, Boolean>();
	}

	@Override
	public void onChildViewAdded(View parent, View child)
	{
		// A child that is already marked returns here, so neither the scan nor the delegate runs
		// again for it.
		if (reported.get(child) != null && reported.get(child))
		{
			return;
		}

		try
		{
			// Triggers are collected from the parent with a fresh filter that clears no listener
			// type, and the recursive flag given at install is passed on.
			InteractionHelper.scanView(child,
					InteractionHelper.collectTriggers(parent, new ListenerFilter()),
					recursive);
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
		finally
		{
			// The child is marked whether or not a delegate exists, so its removal detaches it.
			if (delegate != null)
			{
				delegate.onChildViewAdded(parent, child);
			}
			reported.put(child, true);
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child)
	{
		// Only children marked on add are detached; the delegate is told of every removal.
		if (reported.get(child) == null || !reported.get(child))
		{
			if (delegate != null)
			{
				delegate.onChildViewRemoved(parent, child);
			}
			return;
		}

		try
		{
			InteractionHelper.clearListeners(child, recursive);
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
		finally
		{
			if (delegate != null)
			{
				delegate.onChildViewRemoved(parent, child);
			}
			reported.remove(child);
		}
	}

	public static void restore(ViewGroup viewGroup)
	{
		try
		{
			OnHierarchyChangeListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnHierarchyChangeListener(viewGroup);

			if (listener == null)
			{
				return;
			}

			if (listener instanceof com.ixmefen.android.automatic.HierarchyChangeWrapper)
			{
				com.ixmefen.android.automatic.ViewUtils
						.setOnHierarchyChangeListener(
								viewGroup,
								((com.ixmefen.android.automatic.HierarchyChangeWrapper)listener).delegate);
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
	}

	public static boolean install(ViewGroup viewGroup, boolean recursive)
	{
		try
		{
			OnHierarchyChangeListener listener = com.ixmefen.android.automatic.ViewUtils
					.getOnHierarchyChangeListener(viewGroup);

			if (listener instanceof com.ixmefen.android.automatic.HierarchyChangeWrapper)
			{
				return true;
			}

			com.ixmefen.android.automatic.ViewUtils
					.setOnHierarchyChangeListener(viewGroup,
							new com.ixmefen.android.automatic.HierarchyChangeWrapper(
									listener, recursive));

			// Returns true when a wrapper was already present or an app listener now sits behind
			// the new one, and false when the group had none.
			return listener != null;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

}
