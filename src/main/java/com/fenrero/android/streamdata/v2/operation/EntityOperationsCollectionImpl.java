package com.fenrero.android.streamdata.v2.operation;

import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.database.Database;
import com.fenrero.android.streamdata.v2.model.EntityModel;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/** {@link EntityOperationsCollection} concrete implementation. */
public final class EntityOperationsCollectionImpl implements EntityOperationsCollection {
    
    /** The list of underlying entity operations. */
    public List<EntityOperation> entries;
    
    /**
     * Default constructor.
     */
    public EntityOperationsCollectionImpl() {
        Preconditions.checkArgument(true);
        
        // Starts with an empty list, so performOperation on a new instance commits an empty
        // transaction.
        this.entries = new ArrayList<EntityOperation>(0);
    }
    
    /**
     * Runs all entries in one transaction: either all of them commit, or, if one throws, none do.
     */
    @Override
    public void performOperation(final Database database) {
        if (database == null) {
            throw new NullPointerException();
        }
        
        database.getWritableDatabase().beginTransaction();
        
        try {
            for (final EntityOperation entityOperation : this.getEntries()) {
                // Each entry gets the model for its entity name before it runs, since performing
                // it needs that model.
                final EntityModel entityModel = database.getContent().getEntityModel(entityOperation.getEntityName());
                entityOperation.setModel(entityModel);
                entityOperation.performOperation(database);
            }
            
            // Reached only when every entry succeeded; without it endTransaction rolls everything
            // back.
            database.getWritableDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            // Exceptions are logged and rethrown, so the caller can tell that the batch was
            // rolled back.
            Logger.e("EntityOperations", "Unable to perform operation %s", new Object[]{this, e});
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        } finally {
            // Always ends the transaction, whether it committed or failed.
            database.getWritableDatabase().endTransaction();
        }
    }

    /**
     * Gets the list of entity operations.
     *
     * @return the list of entity operations.
     */
    public List<EntityOperation> getEntries() {
        return this.entries;
    }

    /**
     * Sets the list of entity operations.
     *
     * @param anEntries The list of entity operations.
     */
    public void setEntries(final List<EntityOperation> anEntries) {
        if (anEntries == null) {
            throw new NullPointerException();
        }
        
        // The given list is kept, not copied, so later changes to it change what runs.
        this.entries = anEntries;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("EntityOperationsCollectionImpl [entries=").append(this.getEntries()).append("]")
            .toString();
    }
}
