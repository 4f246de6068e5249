/*
 * Exception that stores a message and an optional cause, and can append a timestamped line to a
 * log file. Every constructor calls appendLog, which writes only when autoLog or userLog is true.
 * Both flags are initialised to false before a constructor body runs, so the constructors as
 * declared write nothing.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.io.IOUtils;

public class GenericException extends Exception {
	public static final long serialVersionUID = 1L;

	/**
	 * Stays "" when built from an Exception alone, so getErrorMessage then returns "".
	 */
	public String exceptionMessage = "";
	public Exception exception = null;

	/**
	 * The fully qualified class name is used as a relative file path.
	 */
	public String logFileName = GenericException.class.getName();
	public boolean autoLog = false;
	public boolean userLog = false;
	

	public GenericException(String message) {
		super(message);
		exceptionMessage = message;
		appendLog(exceptionMessage);
	}

	public GenericException(String message, Exception e) {
		super(message, e);
		exceptionMessage = message;
		exception = e;
		appendLog(exceptionMessage);
	}

	/**
	 * Throws NullPointerException if e is null. A null message from e is written as "null".
	 */
	public GenericException(Exception e) {
		super();
		exception = e;
		appendLog(e.getMessage());
	}

	public String getErrorMessage() {
		return exceptionMessage;
	}

	private void appendLog(String text) {
		if (autoLog || userLog) {
			File logFile = new File(logFileName);
			Timestamp strTimeNow = new Timestamp((new Date()).getTime());
			String theTimeNow = strTimeNow.toString();
			// A failure to create the file is only logged. FileOutputStream then tries to create
			// the file itself.
			if (!logFile.exists()) {
				try {
					logFile.createNewFile();
				} catch (IOException e) {
					// Unable to create file, catch exception
					BLog.d("GenericException", e.getLocalizedMessage());
				}
			}
			FileOutputStream fstream = null;
			OutputStreamWriter writer = null;
			try {
				// true to set append to file flag
				fstream = new FileOutputStream(logFile, true);
				writer = new OutputStreamWriter(fstream, "UTF-8");

				// Each entry has the form "<timestamp>\t\t<text>\n". For example, text "x" gives
				// one line ending in two tabs and x.
				writer.append(theTimeNow + "\t\t");
				writer.append(text);
				writer.append("\n");

				writer.close();
			} catch (IOException e) {
				// Catch IO exception
				BLog.d("GenericException", e.getLocalizedMessage());

			} finally {
				// The writer may already be closed here. closeQuietly ignores any IOException from
				// closing twice.
				IOUtils.closeQuietly(fstream);
				IOUtils.closeQuietly(writer);
			}
		}
	}
}
