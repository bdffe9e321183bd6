/*
 * Single-method interface that turns one driver Row into a T.
 */
package com.sellezo.cassandra.orm;

import com.datastax.driver.core.Row;

public interface CqlRowMapper<T> {
    T apply(Row row);
}
