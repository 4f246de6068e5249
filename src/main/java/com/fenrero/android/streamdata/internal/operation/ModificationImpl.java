package com.fenrero.android.streamdata.internal.operation;

import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

/** {@link Modification} concrete implementation. */
public final class ModificationImpl implements Modification {
    
    /** the type of the modification. */
    public int type;
    
    /** The id of the entity. */
    public int identifier;
    
    /** The properties of the entity. */
    public final Map<String, Object> properties = new HashMap<String, Object>();

    /**
     * Default constructor.
     */
    public ModificationImpl() {
        // The type is stored as the enum ordinal, so reordering ModificationType changes the
        // meaning of stored or received ints.
        this.type = ModificationType.UNKNOWN.ordinal();
        // -1 marks a modification not yet tied to an entity.
        this.identifier = -1;
    }

    /**
     * Parametrized constructor.
     *
     * @param aType the type.
     * @param anIdentifier the id of the entity
     * @param aProperties the properties of the entity
     */
    public ModificationImpl(final int aType, final int anIdentifier, final Map<String, Object> aProperties) {
        this.type = aType;
        this.identifier = anIdentifier;
        
        // Copies the entries into the owned map; unlike setProperties there is no null check, so a
        // null map fails here with NullPointerException.
        this.properties.putAll(aProperties);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getIdentifier() {
        return this.identifier;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> getProperties() {
        return this.properties;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getType() {
        return this.type;
    }

    /**
     * Sets the id of the entity which have been modified.
     *
     * @param anIdentifier The id to set.
     */
    public void setIdentifier(final int anIdentifier) {
        this.identifier = anIdentifier;
    }

    /**
     * Sets the list of the modifications.
     *
     * @param aProperties The properties to set.
     */
    public void setProperties(final Map<String, Object> aProperties) {
        // A null map is rejected before the clear, so a failed call keeps the current properties.
        Preconditions.checkNotNull(aProperties, "properties must not be null");
        
        // Replaces all properties with the given ones instead of merging them.
        this.properties.clear();
        this.properties.putAll(aProperties);
    }

    /**
     * Sets the type of the modification.
     *
     * @param aType The type to set.
     */
    public void setType(final int aType) {
        this.type = aType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("ModificationImpl [type=").append(this.type)
                .append(", identifier=").append(identifier)
                .append(", properties=").append(this.properties)
                .append("]")
                .toString();
    }
}
