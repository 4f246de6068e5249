package com.fenrero.android.streamdata.internal.operation;

import java.util.List;

/**
 * The modifications that bring a continuous query's data to a revision.
 */
public interface ChangeSet {
	List<? extends Modification> getModifications();

	int getRevision();
}
