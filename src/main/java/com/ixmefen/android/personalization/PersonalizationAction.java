package com.ixmefen.android.personalization;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An instruction of the server's configuration response: content to show (ContentAction) or a
 * later request for content (PersonalizationCallback).
 */
public abstract class PersonalizationAction {
	/** Legacy responses carry no actions. */
	public static final List<PersonalizationAction> legacyActions = Collections.emptyList();

	/**
	 * Reads the "actions" array of a response; each entry is {"type":"content", ...} or
	 * {"type":"callback","delay":ms}. Entries of another type are skipped.
	 */
	public static List<PersonalizationAction> fromJson(JSONObject payload) throws JSONException {
		List<PersonalizationAction> actions = new ArrayList<PersonalizationAction>();
		JSONArray array = payload.optJSONArray("actions");
		if (array == null) {
			return actions;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			String type = item.optString("type");
			if ("content".equals(type)) {
				actions.add(ContentAction.parse(item));
			} else if ("callback".equals(type)) {
				actions.add(new PersonalizationCallback(System.currentTimeMillis() + item.getLong("delay")));
			}
		}
		return actions;
	}
}
