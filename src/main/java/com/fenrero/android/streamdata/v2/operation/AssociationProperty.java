package com.fenrero.android.streamdata.v2.operation;

/** Correspond to an entity property modification. */
public final class AssociationProperty {

    /** The id of the target entity. */
    public Integer targetEntityId;

    /** The name of the target entity. */
    public String targetEntityName;

    /**
     * Gets the id of the target entity.
     *
     * @return The id of the new target entity.
     */
    public Integer getTargetEntityId() {
        return this.targetEntityId;
    }

    /**
     * Gets the name of the target entity.
     *
     * @return The name of the target entity.
     */
    public String getTargetEntityName() {
        return this.targetEntityName;
    }

    /**
     * Sets the target entity id.
     *
     * @param aNewTargetEntityId The new target entity id.
     */
    public void setTargetEntityId(final Integer aNewTargetEntityId) {
        // Null is rejected, so once set the id is never null; before any set call the getter still
        // returns null.
        if (aNewTargetEntityId == null) {
            throw new NullPointerException();
        }
        
        this.targetEntityId = aNewTargetEntityId;
    }

    /**
     * Sets the name of the target entity.
     *
     * @param aTargetEntityName The name of the target entity.
     */
    public void setTargetEntityName(final String aTargetEntityName) {
        // Null is rejected, so once set the name is never null; before any set call the getter
        // returns null.
        if (aTargetEntityName == null) {
            throw new NullPointerException();
        }
        
        this.targetEntityName = aTargetEntityName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return new StringBuilder()
            .append("AssociationProperty [newTargetEntityId=").append(this.targetEntityId)
            .append(", targetEntityName=").append(this.targetEntityName)
            .append("]")
            .toString();
    }
}
