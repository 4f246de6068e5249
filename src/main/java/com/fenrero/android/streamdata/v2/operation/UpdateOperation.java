/*
 * Writes an entity's changed column values as an SQL update of the one row whose _id equals the
 * inherited identifier, in the table named from the entity model. Unlike InsertOperation, no
 * PRIVATEDB prefix is ever added.
 */
package com.fenrero.android.streamdata.v2.operation;

import android.content.ContentValues;

import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.database.Database;
import com.fenrero.android.streamdata.database.DatabaseNames;
import com.fenrero.android.streamdata.v2.model.EntityModel;

/**
 * Update operation.
 *
 */
public final class UpdateOperation extends EntityOperation {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void persistPrimitiveProperties(final Database database, final EntityModel entityModel, final ContentValues values) {
		Logger.d("UpdateOperation", "performOperation : UPDATE %s SET %s WHERE %s", new Object[]{this.entityName, values, this.identifier});

		final String tableName = DatabaseNames.tableName(entityModel.getName());
		// The identifier goes in as the single bound argument for the ? placeholder, so an
		// identifier of 42 becomes the argument "42" for _id= ?.
		database.getWritableDatabase().update(tableName, values, "_id= ?", new String[] { Integer.toString(this.identifier) });
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "UPDATE " + super.toString();
	}
}
