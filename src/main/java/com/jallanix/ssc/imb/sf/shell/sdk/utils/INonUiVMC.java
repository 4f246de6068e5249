package com.jallanix.ssc.imb.sf.shell.sdk.utils;

/**
 * A vmc without a view: the navigation controller adds it to the activity under its fragment name.
 */
public interface INonUiVMC {

    String getFragmentName();
}
