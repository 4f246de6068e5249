package com.fenrero.android.streamdata.v2.operation;

import java.util.Arrays;

/** Correspond to a collection modification. */
public final class CollectionProperty {
    
    /** The empty ids. */
    public final static Integer[] EMPTY_IDS = new Integer[] { };
    
    /** The empty added ids. */
    public final static Integer[] EMPTY_ADDED_IDS = EMPTY_IDS;
    
    /** The empty removed ids. */
    public final static Integer[] EMPTY_REMOVED_IDS = EMPTY_IDS;

    /** The name of the collection. */
    public String relatedEntityName;
    
    /** The ids of the added entities. */
    public Integer[] addedTargetEntityIds;
    
    /** The ids of the removed entities. */
    public Integer[] removedTargetEntityIds;

    /**
     * Gets the ids of the added entities.
     *
     * @return the ids of the added entities.
     */
    public Integer[] getAddedTargetEntityIds() {
        // Returns the stored array itself, so a caller writing into it changes this object.
        return this.addedTargetEntityIds;
    }

    /**
     * Gets the name of the collection.
     *
     * @return The name of the collection.
     */
    public String getRelatedEntityName() {
        return this.relatedEntityName;
    }

    /**
     * Gets the ids of the removed entities.
     *
     * @return the ids of the removed entities.
     */
    public Integer[] getRemovedTargetEntityIds() {
        return this.removedTargetEntityIds;
    }

    /**
     * Gets the name of the collection.
     *
     * @return The name of the collection.
     */
    public String getTargetEntityName() {
        // Same field as getRelatedEntityName; the setter below writes it through the target entity
        // name.
        return this.relatedEntityName;
    }

    /**
     * Sets the ids of the added entities.
     *
     * @param aNewTargetEntityIds The ids of the added entities.
     */
    public void setAddedTargetEntityIds(final Integer[] aNewTargetEntityIds) {
        // Null is rejected; pass EMPTY_ADDED_IDS for no added entities. The array is kept, not
        // copied.
        if (aNewTargetEntityIds == null) {
            throw new NullPointerException();
        }
        
        this.addedTargetEntityIds = aNewTargetEntityIds;
    }

    /**
     * Sets the ids of the removed entities.
     *
     * @param aNewTargetEntityIds The ids of the removed entities.
     */
    public void setRemovedTargetEntityIds(final Integer[] aNewTargetEntityIds) {
        // Null is rejected; pass EMPTY_REMOVED_IDS for no removed entities. The array is kept, not
        // copied.
        if (aNewTargetEntityIds == null) {
            throw new NullPointerException();
        }
        
        this.removedTargetEntityIds = aNewTargetEntityIds;
    }

    /**
     * Sets the name of the collection.
     *
     * @param aTargetEntityName The name of the collection.
     */
    public void setTargetEntityName(final String aTargetEntityName) {
        // Null is rejected; this is the only setter for the collection name.
        if (aTargetEntityName == null) {
            throw new NullPointerException();
        }
        
        this.relatedEntityName = aTargetEntityName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The id fields stay null until set; Arrays.toString prints "null" for them then.
        return new StringBuilder()
            .append("RelationshipProperty [relatedEntityName=").append(this.relatedEntityName)
            .append(", addedEntities=").append(Arrays.toString(this.getAddedTargetEntityIds()))
            .append(", removedEntities=").append(Arrays.toString(this.removedTargetEntityIds))
            .append("]")
            .toString();
    }
}
