/*
 * Each call moves the cursor one row forward and returns that row's data1 column, or an empty
 * string once the rows run out.
 */
package com.talbelia.center.extension

import android.database.Cursor

fun Cursor.phones(): String = if (moveToNext()) getString(getColumnIndex("data1")) else ""
fun Cursor.emails(): String = if (moveToNext()) getString(getColumnIndex("data1")) else ""
