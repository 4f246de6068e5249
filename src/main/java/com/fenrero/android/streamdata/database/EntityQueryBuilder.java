/*
 * Builds a SQLite SELECT string for an entity model one step at a time. selectFrom or
 * selectDistinctFrom must be called first, because it sets the starting entity name and table that
 * every later call resolves paths against. fetchProperty, predicate, orderBy and groupBy each take
 * a dot-separated property path and hand its leading segments to buildJoins, which records LEFT
 * OUTER JOINs in the shared joins map. Each then appends a column, condition, ordering or grouping
 * for the last segment. build assembles these collections into one statement in clause order, with
 * predicate values escaped and written into the text.
 */
package com.fenrero.android.streamdata.database;

import android.database.DatabaseUtils;

import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.v2.model.ContentDatabase;
import com.fenrero.android.streamdata.v2.model.EntityAssociation;
import com.fenrero.android.streamdata.v2.model.EntityModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

import com.google.common.base.Preconditions;

/*
 * This class helps build SQL queries.
 */

public final class EntityQueryBuilder {
	public final ContentDatabase contentDatabase;
	public String tableAlias;
	public final Vector<String> columns;
	/**
	 * Join clauses keyed by table. As a LinkedHashMap it keeps first-insertion order and holds
	 * each key once, so two paths through the same table give one join, with the later condition
	 * replacing the earlier one.
	 */
	public final Map<String, String> joins;
	public final Vector<String> conditions;
	public final Vector<String> orderings;
	public final Vector<String> groupings;
	
	public String entityName;
	public boolean distinct;

	public EntityQueryBuilder(ContentDatabase aContentDb) {
		Preconditions.checkNotNull(aContentDb, "aContentDb must not be null");
		contentDatabase = aContentDb;
		joins = new LinkedHashMap<String, String>();
		columns = new Vector<String>();
		conditions = new Vector<String>();
		orderings = new Vector<String>();
		groupings = new Vector<String>();
	}

	/**
	 * Walks the first aLevelCount segments of a path, each naming an association on the current
	 * entity, and records one join per hop to the association's target table. It returns the name
	 * of the entity reached. For owner.address.city with levelCount 2 it joins the owner target,
	 * then the address target, and returns address's target entity; with levelCount 0 it returns
	 * aFirstTableName unchanged.
	 */
	private String buildJoins(String[] aProperties, int aLevelCount, String aFirstTableName) {
		String firstTableName = tableAlias;
		String nextFirstTableName = aFirstTableName;
		for (int i = 0; i < aLevelCount; ++i) {
			String entityName = aProperties[i];
			EntityAssociation association = contentDatabase.getEntityModel(nextFirstTableName).getAssociation(entityName);
			String nextSecondTableName = association.getTargetTableName();
			nextFirstTableName = association.getTargetEntityName();
			String joinToBuild;
			// Both sides of type 2: join through the association's join table
			if (association.getType() == 2 && association.getInverse().getType() == 2) {
				// Type 2 on both sides routes through a join table, so two joins are recorded:
				// current table to join table, then join table to target.
				String jointableName = association.getJoinTableName();
				String firstJoin = String.format("%s = %s.%s_id", SqlNames.idColumn(firstTableName), jointableName, SqlNames.foreignKeyPrefix(firstTableName));
				joins.put(jointableName, firstJoin);
				joinToBuild = String.format("%s = %s.%s_id", SqlNames.idColumn(nextSecondTableName), jointableName, SqlNames.foreignKeyPrefix(nextSecondTableName));
			} else if (association.hasForeignKey()) {
				// The current table holds the key, in a column named after the association,
				// matched against the target's id.
				joinToBuild = String.format("%s = %s", SqlNames.column(firstTableName, entityName), SqlNames.idColumn(nextSecondTableName));
			} else {
				// Otherwise the target table holds the key, in the column named after the inverse
				// association, matched against the current table's id.
				joinToBuild = String.format("%s = %s", SqlNames.column(nextSecondTableName, association.getInverse().getName()), SqlNames.idColumn(firstTableName));
			}
			joins.put(SqlNames.table(nextSecondTableName), joinToBuild);
			// Iterate loop
			firstTableName = nextSecondTableName;
		}
		return nextFirstTableName;
	}

	public final EntityQueryBuilder andPredicate(String aPredicate, String aCondition, String[] aValues) {
		return predicate(aPredicate, aCondition, aValues);
	}

	/**
	 * WHERE, GROUP BY and ORDER BY are emitted only when their lists are non-empty, and conditions
	 * are joined with AND. State is not cleared, so calling build again returns the same text
	 * unless more parts were added.
	 */
	public final String build()
	{
		StringBuilder selectBuilder = new StringBuilder("SELECT ");
		// SELECT DISTINCT
		if (distinct) {
			selectBuilder.append("DISTINCT ");
		}
		// Add defined columns
		selectBuilder.append(StringUtils.join(columns, ", "));
		// FROM
		selectBuilder.append(" FROM " + SqlNames.table(tableAlias));
		// JOINS
		for (Map.Entry<String, String> join : joins.entrySet()) {
			selectBuilder.append(" LEFT OUTER JOIN " + join.getKey() + " ON " + join.getValue());
		}
		// Add defined conditions
		if (conditions.size() > 0) {
			selectBuilder.append(" WHERE ").append(StringUtils.join(conditions, " AND "));
		}
		// Add defined group by
		if (groupings.size() > 0) {
			selectBuilder.append(" GROUP BY ").append(StringUtils.join(groupings, ", "));
		}
		// Add defined order by
		if (orderings.size() > 0) {
			selectBuilder.append(" ORDER BY ").append(StringUtils.join(orderings, ", "));
		}
		Logger.v("EntityQueryBuilder", selectBuilder.toString());
		return selectBuilder.toString();
	}

	/**
	 * The selected column is aliased as <entity name>_<property>, so equal property names from
	 * different entities stay distinct. A path without dots selects from the starting entity.
	 */
	public final EntityQueryBuilder fetchProperty(String aPropertyName) {
		Preconditions.checkNotNull(aPropertyName, "aPropertyName must not be null");
		String[] properties = StringUtils.split(aPropertyName, '.');
		int levelCount = properties.length - 1;
		String propertyId = properties[levelCount];
		String entityName = buildJoins(properties, levelCount, this.entityName);
		// Get the tablename for the entity at the end of lookup
		EntityModel entityModel = contentDatabase.getEntityModel(entityName);
		String tableName = entityModel.getTableName();
		columns.add(String.format("%s as %s_%s", SqlNames.column(tableName, propertyId), entityName, propertyId));
		return this;
	}

	/**
	 * Accepts a comma-separated list of paths in one call and resolves each one separately. A
	 * second call fails the state check because groupings is already filled.
	 */
	public final EntityQueryBuilder groupBy(String aProperty) {
		Preconditions.checkNotNull(aProperty, "column to group by must not be null");
		Preconditions.checkArgument(StringUtils.isNotBlank(aProperty), "column to group by must not be blank");
		Preconditions.checkState(groupings.isEmpty(), "groupBy is already set. Can not call groupBy more than once when building a query");
		String[] properties = StringUtils.split(aProperty, ',');
		for (String property : properties) {
			String[] levels = StringUtils.split(property, '.');
			int levelCount = levels.length - 1;
			String propertyId = levels[levelCount];
			String entityName = buildJoins(levels, levelCount, this.entityName);
			EntityModel entityModel = contentDatabase.getEntityModel(entityName);
			String tableName = entityModel.getTableName();
			groupings.add(String.format("%s", SqlNames.column(tableName, propertyId)));
		}
		return this;
	}

	/**
	 * Direction must be exactly ASC or DESC, case-sensitive, or checkState throws
	 * IllegalStateException. Repeated calls add sort keys in call order, so the first call sets
	 * the primary sort.
	 */
	public final EntityQueryBuilder orderBy(String aOrderByClause, String anOrderByDirection) {
		Preconditions.checkNotNull(aOrderByClause, "column to order by must not be null");
		Preconditions.checkNotNull(anOrderByDirection, "direction to order by must be spe");
		Preconditions.checkState(anOrderByDirection.equals("ASC") || anOrderByDirection.equals("DESC"), String.format("direction to order by must be ASC or DESC. %s is not valid", anOrderByDirection));
		String[] properties = StringUtils.split(aOrderByClause, '.');
		int levelCount = properties.length - 1;
		String propertyId = properties[levelCount];
		String entityName = buildJoins(properties, levelCount, this.entityName);
		// Get the tablename for the entity at the end of lookup
		EntityModel entityModel = contentDatabase.getEntityModel(entityName);
		String tableName = entityModel.getTableName();

		orderings.add(String.format("%s %s", SqlNames.column(tableName, propertyId), anOrderByDirection));
		return this;
	}

	/**
	 * Puts the resolved column before aCondition text such as "= ?" and fills each ? from aValues.
	 * A last segment of identifier or _id maps to the table's id column instead of a column by
	 * that name.
	 */
	public final EntityQueryBuilder predicate(String aPredicate, String aCondition, String[] aValues) {
		Preconditions.checkNotNull(aPredicate, "aPredicate must not be null");
		Preconditions.checkNotNull(aCondition, "aCondition must not be null");
		Preconditions.checkNotNull(aValues, "aValues must not be null");

		String[] properties = StringUtils.split(aPredicate, '.');
		int levelCount = properties.length - 1;
		String propertyId = properties[levelCount];
		String entityName = buildJoins(properties, levelCount, this.entityName);
		// If property ends with identifier then replace it with _id
		EntityModel entityModel = contentDatabase.getEntityModel(entityName);
		String tableName = entityModel.getTableName();
		String condition;
		if (propertyId.equals("identifier") || propertyId.equals("_id")) {
			condition = String.format("%s %s", SqlNames.idColumn(tableName), aCondition);
		} else {
			condition = String.format("%s %s", SqlNames.column(tableName, propertyId), aCondition);
		}
		conditions.add(substituteValues(condition, aValues));
		return this;
	}

	/**
	 * Replaces each ? with the next non-null value, quoted by
	 * DatabaseUtils.appendEscapedSQLString. Null entries are skipped rather than written as NULL,
	 * and any ? left after the values run out stays literal. Example: "= ?" with {null, "O'Hara"}
	 * gives "= 'O''Hara'".
	 */
	private static String substituteValues(String aCondition, String[] aValues) {
		StringBuilder result = new StringBuilder();
		int valueIndex = 0;
		for (int i = 0; i < aCondition.length(); ++i) {
			char c = aCondition.charAt(i);
			while (valueIndex < aValues.length && aValues[valueIndex] == null) {
				++valueIndex;
			}
			if (c == '?' && valueIndex < aValues.length) {
				DatabaseUtils.appendEscapedSQLString(result, aValues[valueIndex++]);
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}

	public final EntityQueryBuilder selectDistinctFrom(String aEntityName)
	{
		Preconditions.checkNotNull(aEntityName, "aEntityName must not be null");
		distinct = true;
		return selectFrom(aEntityName);
	}

	/**
	 * Adds the root table's id column as the first selected column, so each row carries the
	 * starting row's id. Calling it again adds another id column.
	 */
	public final EntityQueryBuilder selectFrom(String aEntityName)
	{
		Preconditions.checkNotNull(aEntityName, "aEntityName must not be null");
		EntityModel startingModel = contentDatabase.getEntityModel(aEntityName);
		this.entityName = aEntityName;
		this.tableAlias = startingModel.getTableName();
		// Add default column (_id)
		columns.add(SqlNames.idColumn(tableAlias));
		return this;
	}

	/**
	 * Does nothing; it lets a call chain read selectFrom(...).where().predicate(...).
	 */
	public final EntityQueryBuilder where() {
		return this;
	}
}
