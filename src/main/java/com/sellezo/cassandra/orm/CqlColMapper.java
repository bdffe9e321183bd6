/*
 * Single-method interface that maps one column value to another object.
 */
package com.sellezo.cassandra.orm;

public interface CqlColMapper {
    Object apply(Object v);
}
