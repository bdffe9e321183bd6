package com.sellezo.cassandra.orm;

/**
 * A built query; current is a position from an earlier PagedList.getNext(), or null for the first page.
 */
public interface CqlQuery<T> {
    PagedList<T> findPagedList(int fetchSize, String current);
}
