/*
 * Maps column kinds, given as ordinals of ColumnType, to SQLite type names.
 */
package com.fenrero.android.streamdata.database;

/**
 * Utilities to simplify sql statements
 *
 */
public class SQLUtils {
	/**
	 * Column type
	 *
	 */
	public enum ColumnType {
		/**
		 * convertToSQLType compares against ordinals, so reordering these constants changes which
		 * ordinal selects which type.
		 */
		UNKNOWN, STRING, BOOLEAN, INTEGER, LONG, FLOAT, DOUBLE, BLOB
	}

	public static final String SQL_INT = "INTEGER";
	public static final String SQL_BOOLEAN = "INTEGER";
	public static final String SQL_TEXT = "TEXT";
	public static final String SQL_FLOAT = "REAL";
	public static final String SQL_DOUBLE = "DOUBLE";
	public static final String SQL_BLOB = "BLOB";
	public static final String PRIMARY_KEY = "_id";

	/**
	 * Returns null for UNKNOWN or an ordinal outside the enum. BOOLEAN, INTEGER and LONG all give
	 * INTEGER; for example LONG's ordinal 4 yields INTEGER.
	 */
	public static String convertToSQLType(int ordinal) {
		String result = null;
		if (ordinal == ColumnType.STRING.ordinal()) {
			result = SQL_TEXT;
		} else if (ordinal == ColumnType.BOOLEAN.ordinal()) {
			result = SQL_BOOLEAN;
		} else if (ordinal == ColumnType.INTEGER.ordinal()) {
			result = SQL_INT;
		} else if (ordinal == ColumnType.LONG.ordinal()) {
			result = SQL_INT;
		} else if (ordinal == ColumnType.FLOAT.ordinal()) {
			result = SQL_FLOAT;
		} else if (ordinal == ColumnType.DOUBLE.ordinal()) {
			result = SQL_DOUBLE;
		} else if (ordinal == ColumnType.BLOB.ordinal()) {
			result = SQL_BLOB;
		}
		return result;
	}
}
