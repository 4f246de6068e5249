/*
 * Immutable value that pairs an integer identifier with a type string and an arbitrary content
 * object. Equality and hashing both cover all three fields, so two instances with the same values
 * are interchangeable as map keys or set members.
 */
package com.fenrero.android.network.request.internal;

public final class PackagedRequest {

	public final int identifier;
	public final String type;
	public final Object content;

	public PackagedRequest(int anIdentifier, String aType, Object aContent) {
		identifier = anIdentifier;
		type = aType;
		content = aContent;
	}

	@Override
	public final boolean equals(Object otherObject) {
		// a quick test to see if the objects are identical
		if (this == otherObject)
			return true;
		if (otherObject == null)
			return false;
		Class<?> clazz = otherObject.getClass();
		// Requires the exact class rather than an instanceof match, so objects of any other type
		// never compare equal.
		if (PackagedRequest.class != clazz)
			return false;
		PackagedRequest other = (PackagedRequest) otherObject;

		// Null content equals only null content. Otherwise the content object's own equals
		// decides.
		if (content == null) {
			if (other.content != null) {
				return false;
			}
		} else if (!content.equals(other.content)) {
			return false;
		}

		if (identifier != other.identifier) {
			return false;
		}

		if (type == null) {
			if (other.type != null) {
				return false;
			}
		} else if (!type.equals(other.type)) {
			return false;
		}

		return true;
	}

	public final Object getContent() {
		return content;
	}

	public final int getIdentifier() {
		return identifier;
	}

	public final String getType() {
		return type;
	}

	@Override
	public final int hashCode() {
		// Combines content, identifier and type in that order with multiplier 31, counting null
		// fields as 0. For example, null content, identifier 0 and null type give
		// 31*(31*(31*1+0)+0)+0 = 29791.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + identifier;
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		return "PackagedRequest [identifier=" + identifier + ", type=" + type + ", content=" + content + "]";
	}
}
