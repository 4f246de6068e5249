/*
 * Describes where and how one interaction point's content is placed, and writes that description
 * as a JSON object with capitalized keys.
 */
package com.ixmefen.android.personalization;

import com.ixmefen.android.dependencies.ElementSelector;
import com.ixmefen.android.dependencies.UpdateMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A content placement: which element (selector and its value) receives the content of an
 * interaction point, and how.
 */
public class PersonalizationItem {
	public final UpdateMode updateMode;
	public final ElementSelector selector;
	public final String selectorValue;
	public final boolean hidden;
	public final String interactionPoint;
	public final String attribute;

	public PersonalizationItem(UpdateMode updateMode, ElementSelector selector, String selectorValue, boolean hidden,
			String interactionPoint, String attribute) {
		this.updateMode = updateMode;
		this.selector = selector;
		this.selectorValue = selectorValue;
		this.hidden = hidden;
		this.interactionPoint = interactionPoint;
		this.attribute = attribute;
	}

	/**
	 * The personalization editor uses this to key its handler registrations.
	 */
	public String getInteractionPoint() {
		return interactionPoint;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// Null fields are written as JSONObject.NULL, because putting null would remove the key;
		// this way every key appears. UpdateMode.REPLACE is written as "Replace".
		json.put("UpdateMode", updateMode == null ? JSONObject.NULL : updateMode.getName());
		json.put("Selector", selector == null ? JSONObject.NULL : selector.getName());
		json.put("SelectorValue", selectorValue == null ? JSONObject.NULL : selectorValue);
		// Hidden is a primitive, so it is always written as true or false.
		json.put("Hidden", hidden);
		json.put("InteractionPoint", interactionPoint == null ? JSONObject.NULL : interactionPoint);
		json.put("Attribute", attribute == null ? JSONObject.NULL : attribute);
		return json;
	}
}
