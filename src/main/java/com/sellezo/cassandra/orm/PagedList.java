/*
 * Holds one page of values with its fetch size and two String markers, current and next; all four
 * are set once by the constructor and only read through getters.
 */
package com.sellezo.cassandra.orm;

import java.util.List;

public class PagedList<T> {
    final private List<T> values;
    final private int fetchSize;
    final private String current;
    final private String next;

    public PagedList(List<T> values, int fetchSize, String current, String next) {
        // The list reference is stored without copying.
        this.values = values;
        this.fetchSize = fetchSize;
        this.current = current;
        this.next = next;
    }

    public List<T> getValues() {
        return values;
    }

    public int getFetchSize() {
        return fetchSize;
    }

    public String getCurrent() {
        return current;
    }

    public String getNext() {
        return next;
    }
}
