package com.fenrero.android.streamdata.v2.operation;

import android.content.ContentValues;

import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.database.Database;
import com.fenrero.android.streamdata.database.DatabaseNames;
import com.fenrero.android.streamdata.v2.model.EntityModel;

/** insert operation. */
public final class InsertOperation extends EntityOperation {
	
	/** True if the entity is private. */
	public boolean privateEntity;
	
	/**
	 * Gets whether this instance correspond to a private entity or not.
	 * @return true is this instance correspond to a private entity, false otherwise.
	 */
	public boolean isPrivateEntity() {
		return this.privateEntity;
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
    public void persistPrimitiveProperties(final Database database, final EntityModel entityModel, final ContentValues values) {
        Logger.d("InsertOperation", "performOperation : INSERT %s %s", new Object[]{this.entityName, values});

        // Public entities go to the main schema table; private ones use the attached "PRIVATEDB."
        // schema.
        String prefix = "";
        if (this.isPrivateEntity()) {
        	// The private table may not exist yet, so it is created before the insert.
        	database.ensurePrivateTableCreated(entityModel);
        	prefix = "PRIVATEDB.";
        }
        
        final String tableName = prefix + DatabaseNames.tableName(entityModel.getName());
        // No conflict algorithm is given and the return value is ignored, so a failed insert is
        // skipped quietly.
        database.getWritableDatabase().insert(tableName, null, values);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "INSERT INTO " + super.toString();
    }

	public void setPrivateEntity(boolean isPrivate) {
		this.privateEntity = isPrivate;
	}
}
