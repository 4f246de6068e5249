/*
 * Packages a Query's text and parameters into one mutable value object. It adds the caller's query
 * id, the bucket id and revision from a previous response, and a fixed protocol version. equals
 * and hashCode cover the six query and bucket fields but not the protocol version, so two packages
 * that differ only there compare equal.
 */
package com.fenrero.android.streamdata.internal;

import com.fenrero.android.streamdata.Query;

import java.util.List;
import java.util.Map;

public final class PackagedContinuousQuery {
	public String queryString;
	public List<Object> positionalParameters;
	public Map<String, Object> namedParameters;

	public Integer identifier;
	public String bucketId;
	public Integer revision;
	
	/**
	 * Assigned the shared DEFAULT_PROTOCOL_VERSION array by reference, so every instance and every
	 * getStreamDataProtocolVersion caller sees the same array. Writing to one element changes it
	 * for all of them.
	 */
	public final int[] streamDataProtocolVersion;
	public static final int[] DEFAULT_PROTOCOL_VERSION = new int[] { 1, 0 };

	/**
	 * Used to package the query so that it can be sent to a server
	 * 
	 * @param aQuery
	 *            Query to package
	 * @param aQueryId
	 *            Query unique identifier
	 * @param aBucketId
	 *            Bucket identifier from previous reponse
	 * @param a_rev
	 *            Bucket revision from previous response
	 */
	public PackagedContinuousQuery(Query aQuery, Integer aQueryId, String aBucketId, Integer a_rev) {
		// aQuery must not be null, since its getters are called directly. The parameter list and
		// map are stored as the query returns them.
		this.queryString = aQuery.getQueryString();
		this.positionalParameters = aQuery.getPositionalParameters();
		this.namedParameters = aQuery.getNamedParameters();

		this.identifier = aQueryId;
		this.bucketId = aBucketId;
		this.revision = a_rev;
		this.streamDataProtocolVersion = DEFAULT_PROTOCOL_VERSION;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison instead of instanceof; the class is final, so no subclass can
		// exist.
		if (PackagedContinuousQuery.class != obj.getClass()) {
			return false;
		}
		PackagedContinuousQuery other = (PackagedContinuousQuery) obj;
		// Each field is compared null-safely: two nulls match, and null against non-null does not.
		if (this.bucketId == null) {
			if (other.bucketId != null) {
				return false;
			}
		} else if (!this.bucketId.equals(other.bucketId)) {
			return false;
		}
		if (this.identifier == null) {
			if (other.identifier != null) {
				return false;
			}
		} else if (!this.identifier.equals(other.identifier)) {
			return false;
		}
		if (this.namedParameters == null) {
			if (other.namedParameters != null) {
				return false;
			}
		} else if (!this.namedParameters.equals(other.namedParameters)) {
			return false;
		}
		if (this.positionalParameters == null) {
			if (other.positionalParameters != null) {
				return false;
			}
		} else if (!this.positionalParameters.equals(other.positionalParameters)) {
			return false;
		}
		if (this.queryString == null) {
			if (other.queryString != null) {
				return false;
			}
		} else if (!this.queryString.equals(other.queryString)) {
			return false;
		}
		if (this.revision == null) {
			if (other.revision != null) {
				return false;
			}
		} else if (!this.revision.equals(other.revision)) {
			return false;
		}
		return true;
	}

	public final String getBucketId() {
		return this.bucketId;
	}

	public final Integer getIdentifier() {
		return this.identifier;
	}

	public final Map<String, Object> getNamedParameters() {
		return this.namedParameters;
	}

	public final List<Object> getPositionalParameters() {
		return this.positionalParameters;
	}

	public final String getQueryString() {
		return this.queryString;
	}

	public final Integer getRevision() {
		return this.revision;
	}

	public final int[] getStreamDataProtocolVersion() {
		return this.streamDataProtocolVersion;
	}

	@Override
	public final int hashCode() {
		// Combines the same six fields that equals compares, using multiplier 31 with null counted
		// as 0, so equal objects hash equally. Because the setters change these fields, an
		// instance's hash changes with them.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.bucketId == null) ? 0 : this.bucketId.hashCode());
		result = prime * result + ((this.identifier == null) ? 0 : this.identifier.hashCode());
		result = prime * result + ((this.namedParameters == null) ? 0 : this.namedParameters.hashCode());
		result = prime * result + ((this.positionalParameters == null) ? 0 : this.positionalParameters.hashCode());
		result = prime * result + ((this.queryString == null) ? 0 : this.queryString.hashCode());
		result = prime * result + ((this.revision == null) ? 0 : this.revision.hashCode());
		return result;
	}

	public final void setBucketId(String aBucketId) {
		this.bucketId = aBucketId;
	}

	public final void setIdentifier(Integer aIdentifier) {
		this.identifier = aIdentifier;
	}

	public final void setNamedParameters(Map<String, Object> aNamedParameters) {
		this.namedParameters = aNamedParameters;
	}

	public final void setPositionalParameters(List<Object> aPositionalParameters) {
		this.positionalParameters = aPositionalParameters;
	}

	public final void setQueryString(String aQueryString) {
		this.queryString = aQueryString;
	}

	public final void setRevision(Integer aRevision) {
		this.revision = aRevision;
	}

	@Override
	public final String toString() {
		return "PackagedContinuousQuery [" + "queryString=" + this.queryString + ", " + "positionalParameters="
				+ this.positionalParameters + ", " + "namedParameters=" + this.namedParameters + ", " + "identifier="
				+ this.identifier + ", " + "bucketId=" + this.bucketId + ", " + "revision=" + this.revision + "]";
	}
}
