package com.ixmefen.android;

import com.ixmefen.android.dependencies.FormInputType;

import javax.annotation.concurrent.Immutable;

/**
 * Class representing a key/value pair with additional type information.
 */
@Immutable
public class NamedValue {
	public final String name;
	public final String id;
	public final String value;
	public final FormInputType type;

	/**
	 * Creates a new {@link NamedValue} with the specified parameters.  The name and id values will have semicolons replaced by %3B.
	 *
	 * @param name The input name.
	 * @param id The input id.
	 * @param value The input value.
	 * @param type The input type.
	 */
	public NamedValue(final CharSequence name, final CharSequence id, final CharSequence value, final FormInputType type) {
		// Null name or id becomes an empty string, never null, because escapeSemicolons maps null
		// to "". Value is not escaped and may stay null.
		this.name = escapeSemicolons(CommonUtils.toStringOrNull(name));
		this.id = escapeSemicolons(CommonUtils.toStringOrNull(id));
		this.value = CommonUtils.toStringOrNull(value);
		this.type = type;
	}

	/**
	 * Replaces every semicolon with %3B, so "a;b" becomes "a%3Bb". The pattern is a regular
	 * expression, but ";" has no special meaning there. Null input gives "".
	 */
	public static String escapeSemicolons(final String input) {
		if (input == null) {
			return "";
		}
		else {
			return input.replaceAll(";", "%3B");
		}
	}

	/**
	 * Returns the id specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence, com.ixmefen.android.dependencies.FormInputType)
     * }.
	 *
	 * @return The id specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence, com.ixmefen.android.dependencies.FormInputType)
     * }.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the name specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence,
     * com.ixmefen.android.dependencies.FormInputType) }.
	 *
	 * @return The name specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence,
     * com.ixmefen.android.dependencies.FormInputType) }.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the type specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence,
     * com.ixmefen.android.dependencies.FormInputType)
     * }.
	 *
	 * @return The type specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence,
     * com.ixmefen.android.dependencies.FormInputType)
     * }.
	 */
	public FormInputType getType() {
		return type;
	}

	/**
	 * Returns the value specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence,
     * com.ixmefen.android.dependencies.FormInputType)
     * }.
	 *
	 * @return The value specified in {@link #NamedValue(java.lang.CharSequence, java.lang.CharSequence, java.lang.CharSequence,
     * com.ixmefen.android.dependencies.FormInputType)
     * }.
	 */
	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Fields are separated by "; " here, which is why name and id are escaped. Value is
		// printed unescaped and may contain semicolons.
		return "{name=" + name + "; id=" + id + "; value=" + value + "; type=" + type + "}";
	}
}
