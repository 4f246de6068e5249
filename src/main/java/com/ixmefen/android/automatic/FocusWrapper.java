/*
 * Wraps a view's focus change listener so focus events reach InteractionHelper before the original
 * listener runs. attach installs the wrapper over any existing listener, hasDelegate reports
 * whether an app listener sits behind it, and restore puts that listener back. The wrapper keeps
 * the element name read when the view gains focus in lastText and compares it with the name read
 * when focus is lost.
 */
package com.ixmefen.android.automatic;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.automatic.ListenerFilter.ListenerType;

public class FocusWrapper implements OnFocusChangeListener, com.ixmefen.android.automatic.WrappedListener
{
	public final OnFocusChangeListener delegate;
	/**
	 * Element name taken when the view gains focus; at focus loss it is replaced only when the
	 * name has changed.
	 */
	public String lastText = null;

	public FocusWrapper(OnFocusChangeListener delegate)
	{
		this.delegate = delegate;
	}

	public static boolean hasDelegate(View v)
	{
		boolean hasDelegate = false;

		try
		{
			OnFocusChangeListener listener = v.getOnFocusChangeListener();

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				hasDelegate = ((com.ixmefen.android.automatic.FocusWrapper)listener).delegate != null;
			}
			else
			{
				hasDelegate = listener != null;
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}

		return hasDelegate;
	}

	public static void restore(View v)
	{
		try
		{
			OnFocusChangeListener listener = v.getOnFocusChangeListener();

			if (listener == null)
			{
				return;
			}

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				v.setOnFocusChangeListener(((com.ixmefen.android.automatic.FocusWrapper)listener).delegate);
			}
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
	}

	public static boolean attach(View v, ListenerFilter listenerFilter)
	{
		try
		{
			OnFocusChangeListener listener = v.getOnFocusChangeListener();

			if (listener instanceof com.ixmefen.android.automatic.WrappedListener)
			{
				return true;
			}
			
			// Worked example: with no listener and the FOCUS bit clear, allows returns true, a
			// wrapper with a null delegate is set, and attach returns false; with the FOCUS bit
			// set it returns false and leaves the view unwrapped.
			boolean hasDelegate = listener != null;

			// if the view overrides onFocusChanged, do not wrap its focus
			// listener
			if (com.ixmefen.android.automatic.ViewUtils.overridesOnFocusChanged(v))
			{
				return true;
			}

			// return false if a focus listener is not allowed
			if (!listenerFilter.allows(ListenerType.FOCUS, hasDelegate))
			{
				return false;
			}

			// create a new FocusWrapper instance with the existing listener
			// and set it
			v.setOnFocusChangeListener(new FocusWrapper(listener));

			// return true if a delegate listener was assigned
			return hasDelegate;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			lastText = CommonUtils.getElementName(v);
		}
		
		try
		{
			InteractionHelper.setFocusedEditText(v, true);
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);
		}
		finally
		{
			// Sits in finally so the app's listener still runs when the focus bookkeeping throws.
			if (delegate != null)
			{
				delegate.onFocusChange(v, hasFocus); // pass to delegate
			}
		}
		
		if(!hasFocus)
		{
			try
			{
				String text = CommonUtils.getElementName(v);
				
				if(CommonUtils.areEqual(lastText, text))
				{
					return;
				}
				
				lastText = text;
			}
			catch(Throwable t)
			{
				CommonUtils.reportError(t);
			}
		}
	}
}
