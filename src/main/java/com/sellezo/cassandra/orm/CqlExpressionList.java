/*
 * Query-building contract for T whose methods each return CqlExpressionList<T>, so column
 * conditions, grouping and ordering can be chained.
 */
package com.sellezo.cassandra.orm;

public interface CqlExpressionList<T> extends CqlQuery<T> {
    CqlExpressionList<T> eq(String col, Object value);
    CqlExpressionList<T> gt(String col, Object value);
    CqlExpressionList<T> ge(String col, Object value);
    CqlExpressionList<T> lt(String col, Object value);
    CqlExpressionList<T> le(String col, Object value);
    /**
     * Unlike the single-value comparisons, this takes any Iterable of values for one column.
     */
    CqlExpressionList<T> in(String col, Iterable<?> values);
    CqlExpressionList<T> groupBy(String col);
    CqlExpressionList<T> orderBy(String col);
}
