/*
 * Assembles a Cassandra SELECT from chained conditions and runs it one page at a time. Each
 * condition method goes through add, which appends a text fragment with a ? marker to where and
 * its value to values at the same position, so positional binding in findPagedList lines up.
 * groupBy and orderBy only collect column text, which is inserted into the query as given.
 * findPagedList builds the statement, applies the fetch size and any earlier paging state, maps
 * just the current page's rows and hands back the driver's next paging state as a string.
 */
package com.sellezo.cassandra.orm;

import com.datastax.driver.core.PagingState;
import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.SimpleStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a SELECT on one table from chained conditions, every value bound as a parameter.
 */
public class CqlSelect<T> implements CqlExpressionList<T> {
    final private Session session;
    final private String table;
    final private CqlRowMapper<T> mapper;
    final private List<String> where = new ArrayList<>();
    final private List<Object> values = new ArrayList<>();
    final private List<String> groupBy = new ArrayList<>();
    final private List<String> orderBy = new ArrayList<>();

    public CqlSelect(Session session, String table, CqlRowMapper<T> mapper) {
        this.session = session;
        this.table = table;
        this.mapper = mapper;
    }

    /**
     * Produces a fragment such as "c >= ?" and keeps where and values in step, because markers are
     * bound by order, not by name.
     */
    private CqlExpressionList<T> add(String col, String op, Object value) {
        where.add(col + op + " ?");
        values.add(value);
        return this;
    }

    public CqlExpressionList<T> eq(String col, Object value) {
        return add(col, " =", value);
    }

    public CqlExpressionList<T> gt(String col, Object value) {
        return add(col, " >", value);
    }

    public CqlExpressionList<T> ge(String col, Object value) {
        return add(col, " >=", value);
    }

    public CqlExpressionList<T> lt(String col, Object value) {
        return add(col, " <", value);
    }

    public CqlExpressionList<T> le(String col, Object value) {
        return add(col, " <=", value);
    }

    /**
     * Copies the iterable into a List, which is added as one value for the single marker after IN.
     */
    public CqlExpressionList<T> in(String col, Iterable<?> values) {
        List<Object> list = new ArrayList<>();
        values.forEach(list::add);
        return add(col, " IN", list);
    }

    public CqlExpressionList<T> groupBy(String col) {
        groupBy.add(col);
        return this;
    }

    public CqlExpressionList<T> orderBy(String col) {
        orderBy.add(col);
        return this;
    }

    public PagedList<T> findPagedList(int fetchSize, String current) {
        String cql = "SELECT * FROM " + table;
        if (!where.isEmpty()) cql += " WHERE " + String.join(" AND ", where);
        if (!groupBy.isEmpty()) cql += " GROUP BY " + String.join(", ", groupBy);
        if (!orderBy.isEmpty()) cql += " ORDER BY " + String.join(", ", orderBy);
        SimpleStatement statement = new SimpleStatement(cql, values.toArray());
        statement.setFetchSize(fetchSize);
        // A non-null current resumes the query after the last row of the page that produced it.
        if (current != null) statement.setPagingState(PagingState.fromString(current));
        ResultSet rs = session.execute(statement);
        List<T> rows = new ArrayList<>();
        // Reading only the rows already available keeps the loop from triggering fetches of later
        // pages, so at most fetchSize rows are mapped.
        for (int i = rs.getAvailableWithoutFetching(); i > 0; i--) rows.add(mapper.apply(rs.one()));
        // The driver gives a null paging state when no page follows, and that null is passed on as
        // the next position.
        PagingState next = rs.getExecutionInfo().getPagingState();
        return new PagedList<>(rows, fetchSize, current, next == null ? null : next.toString());
    }
}
