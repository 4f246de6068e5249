/*
 * Backs a Room database with two tables, visitors keyed by visitorId and hits keyed by an
 * autoincrement id, and hands out one DAO per table, built lazily. h() supplies the open helper's
 * callback. That callback creates the schema and stores an identity hash, and it can drop both
 * tables. It checks both tables against the columns it expects. On open it stores the connection,
 * starts invalidation tracking and notifies registered callbacks. o() pairs each DAO interface
 * with the list its implementing class reports.
 */
package com.bridador.flagship.database;

import androidx.room.n;
import androidx.room.r0;
import androidx.room.t0;
import androidx.room.util.g;
import androidx.room.w;
import androidx.sqlite.db.j;
import androidx.sqlite.db.k;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DefaultDatabase_Impl extends DefaultDatabase {

    /**
     * Cached visitor DAO; volatile so that a value written inside the lock in D() is seen by
     * threads reading it before they take the lock.
     */
    public volatile e o;

    public volatile b p;

    @Override // com.bridador.flagship.database.DefaultDatabase
    public b C() {
        b hitDao;
        // Double-checked locking: once the field is set, callers return without locking, and the
        // second check inside the lock stops two racing threads from each building a c.
        if (this.p != null) {
            return this.p;
        }
        synchronized (this) {
            if (this.p == null) {
                this.p = new c(this);
            }
            hitDao = this.p;
        }
        return hitDao;
    }

    @Override // com.bridador.flagship.database.DefaultDatabase
    public e D() {
        e visitorDao;
        // Same double-checked pattern as C(), creating an f bound to this database at most once.
        if (this.o != null) {
            return this.o;
        }
        synchronized (this) {
            if (this.o == null) {
                this.o = new f(this);
            }
            visitorDao = this.o;
        }
        return visitorDao;
    }

    @Override // androidx.room.r0
    public List<androidx.room.migration.b> j(Map<Class<? extends androidx.room.migration.a>, androidx.room.migration.a> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the specs map is ignored and an empty list comes
        // back.
        return Arrays.asList(new androidx.room.migration.b[0]);
    }

    @Override // androidx.room.r0
    public w g() {
        // Both maps are empty; the trailing arguments name the two tables this database defines.
        return new w(this, new HashMap(0), new HashMap(0), "visitors", "hits");
    }

    @Override // androidx.room.r0
    public k h(n configuration) {
        // The first hash string passed after this callback equals the identity_hash that a()
        // writes into room_master_table.
        t0 openHelper = new t0(configuration, new t0.a(1) {
            @Override // androidx.room.t0.a
            public void a(j db) {
                // IF NOT EXISTS lets creation be repeated without failing; in hits, AUTOINCREMENT
                // stops SQLite from reusing the id of a deleted row.
                db.l0("CREATE TABLE IF NOT EXISTS `visitors` (`visitorId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`visitorId`))");
                db.l0("CREATE TABLE IF NOT EXISTS `hits` (`visitorId` TEXT NOT NULL, `data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.l0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single hash row, overwriting any
                // earlier one.
                db.l0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '153c86145807fbdbf19c1317e3551b74')");
            }

            @Override // androidx.room.t0.a
            public void b(j db) {
                // Drops both tables and then gives the same connection to each registered
                // callback's b().
                db.l0("DROP TABLE IF EXISTS `visitors`");
                db.l0("DROP TABLE IF EXISTS `hits`");
                // mCallbacks may be null, so each loop over it checks for null before iterating.
                if (DefaultDatabase_Impl.this.mCallbacks != null) {
                    int size = DefaultDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((r0.b) DefaultDatabase_Impl.this.mCallbacks.get(i)).b(db);
                    }
                }
            }

            @Override // androidx.room.t0.a
            public void c(j db) {
                if (DefaultDatabase_Impl.this.mCallbacks != null) {
                    int size = DefaultDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((r0.b) DefaultDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override // androidx.room.t0.a
            public void d(j db) {
                // mDatabase is assigned before internalInitInvalidationTracker and the callbacks
                // run, so all of them find it already set.
                DefaultDatabase_Impl.this.mDatabase = db;
                DefaultDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (DefaultDatabase_Impl.this.mCallbacks != null) {
                    int size = DefaultDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((r0.b) DefaultDatabase_Impl.this.mCallbacks.get(i)).c(db);
                    }
                }
            }

            @Override // androidx.room.t0.a
            public void e(j db) {
            }

            @Override // androidx.room.t0.a
            public void f(j db) {
                androidx.room.util.c.a(db);
            }

            @Override // androidx.room.t0.a
            public t0.b g(j db) {
                // Builds the shape each table is expected to have and compares it with what the
                // database holds. The first mismatch returns false, with both shapes in the
                // message, and true comes back only when both tables match.
                HashMap visitorsColumns = new HashMap(2);
                // The fourth argument is 1 only for the columns declared PRIMARY KEY in a():
                // visitorId here and id in hits.
                visitorsColumns.put("visitorId", new g.a("visitorId", "TEXT", true, 1, null, 1));
                visitorsColumns.put("data", new g.a("data", "TEXT", true, 0, null, 1));
                g visitorsExpected = new g("visitors", visitorsColumns, new HashSet(0), new HashSet(0));
                g visitorsFound = g.a(db, "visitors");
                // visitors is checked first, so when it differs hits is never read.
                if (!visitorsExpected.equals(visitorsFound)) {
                    return new t0.b(false, "visitors(com.bridador.flagship.database.Visitor).\n Expected:\n" + visitorsExpected + "\n Found:\n" + visitorsFound);
                }
                HashMap hitsColumns = new HashMap(3);
                hitsColumns.put("visitorId", new g.a("visitorId", "TEXT", true, 0, null, 1));
                hitsColumns.put("data", new g.a("data", "TEXT", true, 0, null, 1));
                hitsColumns.put("id", new g.a("id", "INTEGER", true, 1, null, 1));
                g hitsExpected = new g("hits", hitsColumns, new HashSet(0), new HashSet(0));
                g hitsFound = g.a(db, "hits");
                if (hitsExpected.equals(hitsFound)) {
                    return new t0.b(true, null);
                }
                return new t0.b(false, "hits(com.bridador.flagship.database.Hit).\n Expected:\n" + hitsExpected + "\n Found:\n" + hitsFound);
            }
        }, "153c86145807fbdbf19c1317e3551b74", "5e17f79d8aff636ac000e5d9afe0c13e");
        return configuration.a.a(k.b.a(configuration.b).c(configuration.c).b(openHelper).a());
    }

    @Override // androidx.room.r0
    public Set<Class<? extends androidx.room.migration.a>> n() {
        // No auto-migration spec classes are required, so an empty set is returned.
        return new HashSet();
    }

    @Override // androidx.room.r0
    public Map<Class<?>, List<Class<?>>> o() {
        HashMap map = new HashMap();
        map.put(e.class, f.e());
        map.put(b.class, c.e());
        return map;
    }
}
