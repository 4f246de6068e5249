/*
 * Describes one rule that matches views by name, id and class using simple wildcard text. Each
 * text is compiled once into a Pattern, and blank, null or "*" share the static matchAll instance.
 * Rules are read from and written to JSON with the keys uuid, name, id, class and configFlags, and
 * toJson omits null fields.
 */
package com.ixmefen.android;

import java.util.regex.Pattern;

import javax.annotation.concurrent.Immutable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * Pattern to match one or more views.
 */
@Immutable
public class ViewMatcher {
	/**
	 * Shared instance whose identity marks a wildcard field; matches2 compares against it with !=.
	 */
	public static final Pattern matchAll = Pattern.compile(".*");

	public final String uuid;
	public final String name;
	public final String id;
	public final String className;
	public final Pattern namePattern;
	public final Pattern idPattern;
	public final Pattern classPattern;
	public final long configFlags;

	public ViewMatcher(String uuid, String name, String id, String className, long configFlags) {
		this.uuid = uuid;
		this.name = name;
		this.id = id;
		this.className = className;
		this.namePattern = toPattern(name);
		this.idPattern = toPattern(id);
		this.classPattern = toPattern(className);
		this.configFlags = configFlags;
	}

	/** Extract ViewMatcher from JSON representation. */
	public ViewMatcher(JSONObject rule) throws JSONException {
		// Only configFlags is required; getLong throws JSONException when it is absent.
		this(getOptionalString(rule, "uuid"), getOptionalString(rule, "name"), getOptionalString(rule, "id"), getOptionalString(rule, "class"), rule.getLong("configFlags"));
	}

	/** Returns an array of ViewMatcher's described by the given JSONObject array */
	public static ViewMatcher[] fromJsonArray(JSONArray rulesAsJson) throws JSONException {
		int count = rulesAsJson.length();
		ViewMatcher[] rules = new ViewMatcher[count];
		// Indexes are kept, so output order matches input order; a non-object element throws
		// ClassCastException.
		for (int n = count - 1; n >= 0; --n) {
			JSONObject rule = (JSONObject) rulesAsJson.get(n);
			ViewMatcher element = new ViewMatcher(rule);
			rules[n] = element;
		}
		return rules;
	}

	/** The named key from the object, or null if not present or unspecified. */
	public static String getOptionalString(JSONObject rule, String key) throws JSONException {
		if (!rule.has(key)) {
			return null;
		}
		// A JSON null is treated the same as an absent key.
		if (rule.isNull(key)) {
			return null;
		}
		return rule.getString(key);
	}

	/** Compiled regexp */
	public static Pattern toPattern(String matcher) {
		if (matcher == null) {
			matcher = "*";
		} else {
			matcher = matcher.trim();
		}
		if (matcher.equals("*") || matcher.length() == 0) {
			return matchAll;
		}
		String regexp = Pattern.quote(matcher);
		// A leading or trailing asterisk becomes .* outside the quoted block. For example, "btn*"
		// quotes to \Qbtn*\E and becomes \Qbtn\E.*. Asterisks in the middle stay literal.
		if (regexp.startsWith("\\Q*")) {
			regexp = ".*\\Q" + regexp.substring("\\Q*".length());
		}
		if (regexp.endsWith("*\\E")) {
			regexp = regexp.substring(0, regexp.length() - "*\\E".length()) + "\\E.*";
		}
		return Pattern.compile(regexp);
	}

	/** True iff view with given name and ID matches. */
	public boolean matches2(CharSequence viewName, CharSequence identifier) {
		// Any rule with a class pattern is rejected here, whatever the name and id.
		if (classPattern != matchAll) {
			// Class-based patterns never match
			return false;
		}
		if (viewName == null) {
			viewName = "";
		}
		// A null becomes an empty string, which only wildcard patterns accept.
		if (identifier == null) {
			identifier = "";
		}
		if (!namePattern.matcher(viewName).matches()) {
			return false;
		}
		if (!idPattern.matcher(identifier).matches()) {
			return false;
		}
		return true;
	}

	/** Return JSON string representation of this object. */
	public String toJson() throws JSONException {
		JSONObject rule = new JSONObject();
		// JSONObject.put with a null value leaves the key out, which getOptionalString reads back
		// as null.
		rule.put("uuid", uuid);
		rule.put("name", name);
		rule.put("id", id);
		rule.put("class", className);
		rule.put("configFlags", Long.valueOf(configFlags));
		return rule.toString();
	}

	public String getUuid() {
		return uuid;
	}

	public long getConfigFlags() {
		return configFlags;
	}

}
