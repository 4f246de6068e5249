package com.jallanix.ssc.imb.sf.shell.sdk.showlog;

/**
 * One entry of an event log (IEventLog.getLogModel).
 */
public class LogModel {
}
