/*
 * Attaches a text watcher to tracked text views and records it in a per-view registry in
 * ViewUtils, so that it can be found and removed later. attach skips views that already carry one,
 * removeFrom takes it off and unregisters the view, and hasTextWatchers reports whether an
 * EditText has any watchers at all. A text edit reports a click to the tracker when events are
 * allowed, and otherwise updates the focused edit text.
 */
package com.ixmefen.android.automatic;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TriggerType;

import java.util.ArrayList;

public class TextChangeListener implements TextWatcher, com.ixmefen.android.automatic.WrappedListener
{
	public final TextView textView;

	public TextChangeListener(TextView textView)
	{
		this.textView = textView;
	}

	public static boolean hasTextWatchers(View v)
	{
		try
		{
			if (!(v instanceof EditText))
			{
				return false;
			}

			// Only an EditText gets past the check above, so this cast cannot fail.
			TextView tv = (TextView)v;
			ArrayList<TextWatcher> textWatchers = com.ixmefen.android.automatic.ViewUtils.getTextWatchers(tv);

			if (textWatchers == null)
			{
				return false;
			}

			return textWatchers.size() > 0;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

	public static void removeFrom(View v)
	{
		try
		{
			if (!(v instanceof TextView))
			{
				return;
			}

			TextView tv = (TextView)v;
			com.ixmefen.android.automatic.WrappedListener listener = com.ixmefen.android.automatic.ViewUtils.getViewListener(tv);

			if (listener instanceof com.ixmefen.android.automatic.TextChangeListener)
			{
				tv.removeTextChangedListener((com.ixmefen.android.automatic.TextChangeListener)listener);
				com.ixmefen.android.automatic.ViewUtils.unregisterView(tv);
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
			if (!CommonUtils.isViewTracked(v))
			{
				return false;
			}

			// A tracked view that is not a TextView throws here, and the catch then returns false.
			TextView tv = (TextView)v;
			com.ixmefen.android.automatic.WrappedListener listener = com.ixmefen.android.automatic.ViewUtils.getViewListener(tv);

			if (listener instanceof com.ixmefen.android.automatic.TextChangeListener)
			{
				return true;
			}

			// hasDelegate reflects another registered wrapper, not the app's own text watchers.
			boolean hasDelegate = listener != null;

			if (!listenerFilter.allows(ListenerFilter.ListenerType.KEY, hasDelegate))
			{
				return false;
			}

			final TextChangeListener textChangeListener = new TextChangeListener(tv);
			// The watcher is added beside any existing watchers rather than replacing them.
			tv.addTextChangedListener(textChangeListener);
			com.ixmefen.android.automatic.ViewUtils.registerView(tv, textChangeListener);

			return hasDelegate;
		}
		catch (Throwable t)
		{
			CommonUtils.reportError(t);

			return false;
		}
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if (!CommonUtils.isEventAllowed(textView))
		{
			InteractionHelper.setFocusedEditText(textView, true);
		}
	}

	/**
	 * Required by TextWatcher; nothing is recorded before a change.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Each text change made while events are allowed is reported as a click on the view.
		if (CommonUtils.isEventAllowed(textView))
		{
			com.ixmefen.android.automatic.ViewUtils.getTracker().trackViewClick(textView, TriggerType.AUTOMATIC);
		}
	}
}
