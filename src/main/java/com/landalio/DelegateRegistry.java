package com.landalio;

import com.landalio.mobilesdk.BehavioEditTextDelegate;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds edit-text delegates in a synchronized, insertion-ordered set, so duplicates are dropped
 * and iteration follows the order of adding.
 */
public class DelegateRegistry {
    public Set<BehavioEditTextDelegate> delegates;

    public DelegateRegistry() {
        this.delegates = Collections.synchronizedSet(new LinkedHashSet<BehavioEditTextDelegate>());
    }
}
