/*
 * Exposes the held opt-in status alongside its inherited availability check.
 */
package com.ixmefen.android;

import com.ixmefen.android.dependencies.OptInStatus;

public interface ServiceHolder extends AvailabilityCheck {

    OptInStatus getService();
}
