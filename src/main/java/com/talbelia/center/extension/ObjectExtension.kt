/*
 * Gives any value a loose truth test, where null, empty strings and lists, Int zero, zero
 * BigDecimal and false count as false. The callbacks, boolean checks and ternaries all build on
 * that one test, resultFalse. Date comparisons tolerate a null receiver, and the String versions
 * parse both sides with DataCalendarioHelper before comparing. mapTo copies an object into another
 * type by writing it to JSON with Gson and reading it back.
 */
package com.talbelia.center.extension

import com.google.gson.GsonBuilder
import com.talbelia.center.helper.DataCalendarioHelper
import java.math.BigDecimal
import java.util.Date

/**
 * Runs the listener once for each falsy argument, so two falsy arguments call it twice and no
 * arguments never call it.
 */
fun isFalse(vararg fmtArgs: Any?, listener: () -> Unit) {
    for (it in fmtArgs) {
        if (resultFalse(it)) {
            listener()
        }
    }
}

/** Roda o listener quando o valor conta como falso (ver resultFalse). */
fun resultFalse(it: Any?, listener: () -> Unit) {
    if (resultFalse(it)) {
        listener()
    }
}

fun <T> T.isTrue(listener: () -> Unit) {
    if (!resultFalse(this)) {
        listener()
    }
}

fun <T> T.isFalse(listener: () -> Unit) {
    if (resultFalse(this)) {
        listener()
    }
}

fun <T, R> T.isTrueRet(block: (T) -> R) {
    if (!resultFalse(this)) {
        block(this)
    }
}


/**
 * Counts per argument like the falsy version; the default empty listener does nothing unless one
 * is passed.
 */
fun isTrue(vararg fmtArgs: Any?, listener: () -> Unit = {}) {
    for (it in fmtArgs) {
        if (!resultFalse(it)) {
            listener()
        }
    }
}

/**
 * The JvmName keeps this function's JVM name apart from the other isTrue overloads.
 */
@JvmName("isTrueOf")
fun Any?.isTrue(): Boolean {
    return !resultFalse(this)
}

@JvmName("isFalseOf")
fun Any?.isFalse(): Boolean {
    return resultFalse(this)
}


/**
 * True only when every argument is truthy: isTrue(1, "") is false because "" is falsy, and an
 * empty call returns true.
 */
fun isTrue(vararg fmtArgs: Any?): Boolean {
    var result: Boolean = true
    for (it in fmtArgs) {
        if (resultFalse(it)) {
            result = false
        }
    }
    return result
}

// Null, empty text, empty lists, zero numbers and false all count as false
fun resultFalse(it: Any?): Boolean =
        it == null ||
                (it is String && it.isEmpty()) ||
                (it is ArrayList<*> && it.isEmpty()) ||
                (it is List<*> && it.isEmpty()) ||
                (it is Int && it == 0) ||
                (it is BigDecimal && it.toDouble() == 0.0) ||
                (it is Boolean && it == false)

@get:JvmName("isFalseValor")
val Any?.isFalse: Boolean
    get() = resultFalse(this)

@JvmName("resultFalseReceiver")
fun Any?.resultFalse(): Boolean = resultFalse(this)

fun <T> T.isNull(listener: () -> Unit) {
    if (this == null) {
        listener()
    }
}

fun Date?.isGreater(date: Date): Boolean? = this?.after(date)

/**
 * A null receiver gives false here, where isGreater gives null; equality means the same
 * millisecond.
 */
fun Date?.isGreaterOrEquals(date: Date): Boolean =
        this?.after(date) == true || this?.equals(date) == true

fun Date?.isSmaller(date: Date): Boolean? = this?.before(date)

fun Date?.isSmallerOrEquals(date: Date): Boolean =
        this?.before(date) == true || this?.equals(date) == true


/**
 * The listener runs only when the receiver's date is strictly after data.
 */
fun String.isGreater(data: String, listener: () -> Unit) {
    val pair = pairDate(data)
    if (pair.first.isGreater(pair.second) == true) {
        listener()
    }
}

fun String.isGreaterOrEquals(data: String, listener: () -> Unit) {
    val pair = pairDate(data)
    if (pair.first.isGreaterOrEquals(pair.second)) {
        listener()
    }
}

fun String.isSmaller(data: String, listener: () -> Unit) {
    val pair = pairDate(data)
    if (pair.first.isSmaller(pair.second) == true) {
        listener()
    }
}

fun String.isSmallerOrEquals(data: String, listener: () -> Unit) {
    val pair = pairDate(data)
    if (pair.first.isSmallerOrEquals(pair.second)) {
        listener()
    }
}

private fun String.pairDate(data: String): Pair<Date, Date> {
    return DataCalendarioHelper.transformaDiaStringEmData(this) to
            DataCalendarioHelper.transformaDiaStringEmData(data)
}

/**
 * Only fields whose JSON names match a field of T carry over.
 */
inline fun <reified T : Any> Any.mapTo(): T {
    val gson = GsonBuilder().create()

    return gson.run {
        fromJson(toJson(this@mapTo), T::class.java)
    }
}

/**
 * A null receiver picks anyFalse.
 */
fun <T : Any> Boolean?.ternary(anyTrue: T, anyFalse: T): T {
    return if (this == true) {
        anyTrue
    } else {
        anyFalse
    }
}

/**
 * Uses the loose truth test, so 0, "" or an empty list pick anyFalse.
 */
fun <T> Any?.ternary(anyTrue: T, anyFalse: T): T {
    return if (!resultFalse(this)) {
        anyTrue
    } else {
        anyFalse
    }
}

fun <T> Boolean.ternaryNull(anyTrue: T, anyFalse: T): T {
    return if (this) {
        anyTrue
    } else {
        anyFalse
    }
}
