/*
 * Holds one server response to a continuous query: the query identifier, a bucket id and a change
 * set, read and replaced through plain getters and setters.
 */
package com.fenrero.android.streamdata.internal;

import com.fenrero.android.streamdata.internal.operation.ChangeSet;

import com.google.common.base.Preconditions;

/**
 * Protocol data object : Continuous response
 */
public class ContinuousResponse {
	
	public Integer identifier;
	public String bucketId;
	public ChangeSet changeSet;
	
	/**
	 * Leaves every field null until the setters fill them.
	 */
	public ContinuousResponse() {}

	/**
	 * A null bucket id or change set throws NullPointerException here, but the setters accept
	 * null.
	 */
	public ContinuousResponse(int aIdentifier, String aBucketId, ChangeSet aChangeSet) {
		Preconditions.checkNotNull(aBucketId, "aBucketId cannot be null");
		Preconditions.checkNotNull(aChangeSet, "aChangeSet cannot be null");
		this.identifier = aIdentifier;
		this.bucketId = aBucketId;
		this.changeSet = aChangeSet;
	}

	public String getBucketId() {
		return bucketId;
	}

	public ChangeSet getChangeSet() {
		return changeSet;
	}

	public Integer getIdentifier() {
		return identifier;
	}

	public void setBucketId(String aBucketId) {
		this.bucketId = aBucketId;
	}

	public void setChangeSet(ChangeSet aChangeSet) {
		this.changeSet = aChangeSet;
	}

	public void setIdentifier(Integer aIdentifier) {
		this.identifier = aIdentifier;
	}

	@Override
	public String toString() {
		return "ContinuousResponse [identifier=" + identifier + ", bucketId="
				+ bucketId + ", changeSet=" + changeSet + "]";
	}

}
