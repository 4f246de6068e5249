/*
 * Supplies snapshot fragments by position, together with their total count.
 */
package com.brataza.cci.mobile.module.snapshot.data.factory;

import androidx.fragment.app.Fragment;

public interface CCSnaphotFactory {
    Fragment getFragment(int position);
    int getSize();
}
