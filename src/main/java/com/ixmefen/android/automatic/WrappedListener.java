package com.ixmefen.android.automatic;

/** Marker for listeners installed by the automatic tracking. */
public interface WrappedListener {
}
