package com.jallanix.ssc.imb.sf.shell.sdk.log;

/**
 * Common type of the log implementations that LogLoader holds.
 */
public interface ILog {
}
