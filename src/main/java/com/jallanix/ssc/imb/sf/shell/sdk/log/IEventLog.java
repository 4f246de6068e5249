package com.jallanix.ssc.imb.sf.shell.sdk.log;

import com.jallanix.ssc.imb.sf.shell.sdk.showlog.LogModel;

import java.util.ArrayList;

/**
 * Source of log entries, looked up by an identifier.
 */
public interface IEventLog {

	/**
	 * Gets the log models for the given identifier.
	 * 
	 * @param identifier
	 * @return logModel 
	 * @throws Exception
	 */
	public ArrayList<LogModel> getLogModel(String identifier) throws Exception;
}
