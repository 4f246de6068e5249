package com.fenrero.android.streamdata.internal.operation;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/** {@link ChangeSet} concrete implementation. */
public final class ChangeSetImpl implements ChangeSet {
    
    /** The list of modifications. */
    public final List<Modification> modifications = new ArrayList<Modification>();
    /** The revision. */
    public int revision;
    
    /**
     * Default constructor.
     */
    public ChangeSetImpl() {
        // -1 marks a change set with no revision assigned yet; the list starts empty.
        this.revision = -1;
    }

    /**
     * Parametrized constructor.
     *
     * @param aRevision The revision.
     * @param aModifications the list of modifications.
     */
    public ChangeSetImpl(final int aRevision, final List<Modification> aModifications) {
        this.revision = aRevision;
        
        // Copies the entries into the owned list, so later changes to the caller's list are not
        // seen here.
        this.setModifications(aModifications);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<? extends Modification> getModifications() {
        return this.modifications;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getRevision() {
        return this.revision;
    }
    
    /**
     * Sets the list of {@link  Modification}.
     *
     * @param aModifications the list of modifications.
     */
    public void setModifications(final List<Modification> aModifications) {
        // A null list is rejected before the clear, so a failed call leaves the current entries in
        // place.
        Preconditions.checkNotNull(aModifications, "aModifications must not be null");
        
        // Replaces rather than appends: after this call the list holds exactly the given entries,
        // in their order.
        this.modifications.clear();
        this.modifications.addAll(aModifications);
    }

    /**
     * Sets the revision.
     *
     * @param aRevision The revision to set.
     */
    public void setRevision(final int aRevision) {
        this.revision = aRevision;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("ChangeSetImpl [revision=").append(this.revision)
                .append(", modifications=").append(this.getModifications())
                .append("]")
                .toString();
    }
}
