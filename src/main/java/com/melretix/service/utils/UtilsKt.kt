/*
 * Tests whether a Cursor has a named column; getColumnIndex gives -1 when absent.
 */
@file:JvmName("UtilsKt")

package com.melretix.service.utils

import android.database.Cursor

fun Cursor.hasColumn(columnName: String): Boolean = this.getColumnIndex(columnName) >= 0

@JvmName("hasColumnOf")
fun hasColumn(cursor: Cursor, columnName: String): Boolean = cursor.hasColumn(columnName)
