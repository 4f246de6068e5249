/*
 * Reads and writes the hits table: it inserts one hit, reads up to 100 hits for a visitorId
 * pattern, and deletes hits by that pattern and a list of ids. d() passes its argument to b.a.a
 * along with this DAO. Both writes wrap their statement in e() and A(), with i() in finally. Every
 * filter compares visitorId with LIKE, so % and _ in the argument act as wildcards.
 */
package com.bridador.flagship.database;

import android.database.Cursor;

import androidx.room.q;
import androidx.room.r0;
import androidx.room.u0;
import androidx.room.x0;
import androidx.sqlite.db.n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c implements b {
    public final r0 __db;
    /**
     * Insert statement reused by c(); it binds visitorId, data and id to placeholders 1, 2 and 3
     * in that order.
     */
    public final q<Hit> __insertionAdapterOfHit;
    public final x0 c;

    public c(r0 database) {
        this.__db = database;
        this.__insertionAdapterOfHit = new q(database) {
            @Override // androidx.room.q
            public void g(n statement, Object entity) {
                Hit hit = (Hit) entity;
                // Each string column takes a separate call when its getter returns null; both
                // columns are declared NOT NULL in the schema.
                if (hit.c() == null) {
                    statement.u(1);
                } else {
                    statement.o(1, hit.c());
                }
                if (hit.a() == null) {
                    statement.u(2);
                } else {
                    statement.o(2, hit.a());
                }
                statement.r(3, hit.b());
            }

            @Override // androidx.room.x0
            public String d() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // autoincrement id. An id already present breaks the primary key, and OR IGNORE
                // then skips the row instead of failing.
                return "INSERT OR IGNORE INTO `hits` (`visitorId`,`data`,`id`) VALUES (?,?,nullif(?, 0))";
            }
        };
        this.c = new x0(database) {
            @Override // androidx.room.x0
            public String d() {
                return "DELETE FROM hits WHERE visitorId LIKE ?";
            }
        };
    }

    public static List<Class<?>> e() {
        return Collections.emptyList();
    }

    @Override // com.bridador.flagship.database.b
    public void b(String visitorId, List<Long> ids) {
        this.__db.d();
        StringBuilder builder = androidx.room.util.f.b();
        builder.append("DELETE FROM hits WHERE visitorId LIKE ");
        builder.append("?");
        builder.append(" AND id IN (");
        androidx.room.util.f.a(builder, ids.size());
        builder.append(")");
        n statement = this.__db.f(builder.toString());
        if (visitorId == null) {
            statement.u(1);
        } else {
            statement.o(1, visitorId);
        }
        // Placeholder 1 holds visitorId, and the ids fill the following slots in list order: three
        // ids go into slots 2, 3 and 4.
        int i = 2;
        for (Long id : ids) {
            if (id == null) {
                statement.u(i);
            } else {
                statement.r(i, id.longValue());
            }
            i++;
        }
        // If M() throws, A() is skipped, but i() in finally still runs.
        this.__db.e();
        try {
            statement.M();
            this.__db.A();
        } finally {
            this.__db.i();
        }
    }

    @Override // com.bridador.flagship.database.b
    public List<Hit> d(String visitorId) {
        return b.a.a(this, visitorId);
    }

    @Override // com.bridador.flagship.database.b
    public long c(Hit hit) {
        this.__db.d();
        this.__db.e();
        try {
            // The returned long comes from i(hit) and is returned only after A() has run.
            long id = this.__insertionAdapterOfHit.i(hit);
            this.__db.A();
            return id;
        } finally {
            this.__db.i();
        }
    }

    @Override // com.bridador.flagship.database.b
    public List<Hit> a(String visitorId) {
        // LIMIT 100 caps each call; with no ORDER BY, which rows come back when there are more is
        // up to SQLite.
        u0 query = u0.d("SELECT * FROM hits WHERE visitorId LIKE ? LIMIT 100", 1);
        if (visitorId == null) {
            query.u(1);
        } else {
            query.o(1, visitorId);
        }
        this.__db.d();
        Cursor cursor = androidx.room.util.c.b(this.__db, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop, rather than assumed
            // from the SELECT * order.
            int visitorIdIndex = androidx.room.util.b.e(cursor, "visitorId");
            int dataIndex = androidx.room.util.b.e(cursor, "data");
            int idIndex = androidx.room.util.b.e(cursor, "id");
            ArrayList hits = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Hit hit = new Hit(cursor.isNull(visitorIdIndex) ? null : cursor.getString(visitorIdIndex), cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex));
                // id is not a constructor argument, so it is set on the hit after it is built.
                hit.d(cursor.getLong(idIndex));
                hits.add(hit);
            }
            return hits;
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
