/*
 * Holds one server-sent content item with its interaction point, parsed from a JSON action entry.
 */
package com.ixmefen.android.personalization;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content that the server sends for an interaction point.
 */
public class ContentAction extends PersonalizationAction {
	public final String interactionPoint;
	public final String content;

	public ContentAction(String interactionPoint, String content) {
		this.interactionPoint = interactionPoint;
		this.content = content;
	}

	public static ContentAction parse(JSONObject json) throws JSONException {
		// A missing interactionPoint throws JSONException; a missing content becomes the empty
		// string.
		return new ContentAction(json.getString("interactionPoint"), json.optString("content", ""));
	}

	public String getInteractionPoint() {
		return interactionPoint;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "interactionPoint=" + interactionPoint + ", content=" + content;
	}
}
