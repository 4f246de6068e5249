package com.fenrero.android.streamdata.internal.operation;

import java.util.Map;

/**
 * Represents a table modification.
 * <ul>
 * <li> {@code type} the type of the operation</li>
 * <li> {@code identifier} is the id of the entity which has been modified</li>
 * <li> {@code properties} the modified properties</li>
 * </ul>
 *
 */
public interface Modification {

    /**
     * The {@link Modification} type.
     *
     */
    public static enum ModificationType {
        /** Unknown modification. */
        UNKNOWN,
        /** Insert modification. */
        INSERT,
        /** Update modification. */
        UPDATE,
        /** Delete modification. */
        DELETE,
        /** create table modification. */
        CREATE_TABLE;
    }

    /**
     * Gets the id of the entity which have been modified.
     *
     * @return The identified of the entity.
     */
    public int getIdentifier();

    /**
     * Gets the list of modifications represented as <property name, property value>.
     *
     * @return The list of modifications.
     */
    public Map<String, Object> getProperties();

    /**
     * Gets the type of the modification.
     *
     * @return the type.
     */
    public int getType();
}
