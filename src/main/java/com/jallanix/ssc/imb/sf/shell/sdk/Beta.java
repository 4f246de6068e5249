package com.jallanix.ssc.imb.sf.shell.sdk;

/**
 * This annotation is used to indicate that the API is not yet ready for the
 * public.
 *
 */
public @interface Beta {
}
