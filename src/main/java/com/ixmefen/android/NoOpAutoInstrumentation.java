package com.ixmefen.android;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The inspector used when AndroidX is absent: it tracks no view group and creates no listener.
 */
public class NoOpAutoInstrumentation implements ViewInspector {
	@Override
	public boolean isViewTracked(ViewGroup v) {
		return false;
	}

	@Override
	public boolean isViewSuppressed(ViewGroup v) {
		return false;
	}

	@Override
	public Object getState() {
		return null;
	}

	@Override
	public boolean isEnabledFor(Context ctx) {
		return false;
	}

	@Override
	public Object createSnapshot() {
		return null;
	}

	@Override
	public CharSequence describeState(Object state) {
		return null;
	}

	@Override
	public boolean isAvailableIn(Context ctx) {
		return false;
	}

	@Override
	public Object createHandle() {
		return null;
	}
}
