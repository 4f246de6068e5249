/*
 * Exercises the storage manager reached through ManagerFactory. A value written to shared
 * preferences comes back readable through the getter, while the raw stored map holds something
 * else. Rows go through create, add, count, lookup and delete on one table. The last test checks
 * that a DatabaseHelper obtained before the application context is set still opens a writable
 * database once the context is given.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager

import com.jallanix.ssc.imb.sf.shell.Shell
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.impl.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: the shell keeps the SDK's values and rows on the device (its storage manager, as the manager factory joins it). */
@RunWith(RobolectricTestRunner::class)
class ShellStorageTest {

    private val storage get() = ManagerFactory.getInstance().storageManager

    @Before
    fun setUp() {
        Shell.setApplicationContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aValueIsKeptEncryptedAndReadBackInClear() {
        storage.writeInSharedPreferences("lastLogin", "U42")

        assertEquals("U42", storage.getFromSharedPreferences("lastLogin", "none"))
        // The raw map holds the stored form, which must differ from "U42"; a key never written
        // returns the default passed in.
        assertNotEquals("U42", storage.allFromSharedPreferences["lastLogin"])
        assertEquals("none", storage.getFromSharedPreferences("unknown", "none"))
    }

    @Test
    fun rowsAreAddedFoundAndDeleted() {
        storage.createTable("CREATE TABLE IF NOT EXISTS favourites (isin TEXT, label TEXT)")
        // Empties the table first, because CREATE TABLE IF NOT EXISTS keeps any rows already
        // there, and the expected count of 2 must come from these two inserts alone.
        storage.deleteAllEntriesInTable("favourites")
        storage.addToTable("favourites", hashMapOf<String, Any>("isin" to "FR1", "label" to "ABC"))
        storage.addToTable("favourites", hashMapOf<String, Any>("isin" to "FR2", "label" to "XYZ"))

        assertEquals(2, storage.getEntryCountInTable("favourites"))
        assertEquals("XYZ", storage.getSpecificEntryFromTable("favourites", "isin", "FR2")["label"])
        storage.deleteSpecificEntryInTable("favourites", "isin", "FR1")
        assertFalse(storage.isEntryAvailableInTable("favourites", "isin", "FR1"))
        assertTrue(storage.isEntryAvailableInTable("favourites", "isin", "FR2"))
    }

    @Test
    fun theDatabaseOpensOnceTheContextIsKnown() {
        // Drops the singleton so that getInstance builds a new helper while the context is null.
        // The assertion then shows that setting the context afterwards is enough to open the
        // database.
        DatabaseHelper.instance = null
        Shell.setApplicationContext(null)
        DatabaseHelper.getInstance()
        Shell.setApplicationContext(RuntimeEnvironment.getApplication())

        assertNotNull(DatabaseHelper.getInstance().writableDatabase)
    }
}
