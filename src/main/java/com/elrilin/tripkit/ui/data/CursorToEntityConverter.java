/*
 * Names an RxJava mapping function that turns a database Cursor into a value.
 */
package com.elrilin.tripkit.ui.data;

import android.database.Cursor;

import io.reactivex.functions.Function;

/**
 * Adds no methods; apply(Cursor) comes from RxJava's Function and may throw Exception.
 */
public interface CursorToEntityConverter<T> extends Function<Cursor, T> {
}
