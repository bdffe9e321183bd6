/*
 * Starts an embedded Cassandra node once for the class, creates a keyspace and a table keyed by k
 * with clustering column c, and inserts five rows under key a'b plus one row under key b. Every
 * test filters on key a'b through select, so the b row checks that the key condition narrows
 * results, and compares the mapped c values.
 */
package com.sellezo.cassandra.orm;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;
import java.util.List;
import org.apache.cassandra.service.CassandraDaemon;
import org.junit.BeforeClass;
import org.junit.Test;

public class CqlSelectTest {
    private static Session session;

    @BeforeClass
    public static void start() {
        System.setProperty("cassandra.config", "cassandra.yaml");
        System.setProperty("cassandra.storagedir", "target/cassandra");
        new CassandraDaemon(true).activate();
        session = Cluster.builder().addContactPoint("localhost").build().connect();
        session.execute("CREATE KEYSPACE IF NOT EXISTS ks WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        session.execute("CREATE TABLE IF NOT EXISTS ks.t (k text, c int, PRIMARY KEY (k, c))");
        // Doubling the quote in the literal stores the key as a'b, which select then matches with
        // a bound value needing no escaping.
        for (int c = 0; c < 5; c++) session.execute("INSERT INTO ks.t (k, c) VALUES ('a''b', ?)", c);
        session.execute("INSERT INTO ks.t (k, c) VALUES ('b', 0)");
    }

    private static CqlExpressionList<Integer> select() {
        return new CqlSelect<>(session, "ks.t", row -> row.getInt("c")).eq("k", "a'b");
    }

    private static List<Integer> all(CqlQuery<Integer> query) {
        // A fetch size of 100 exceeds the five stored rows, so one page holds every match.
        return query.findPagedList(100, null).getValues();
    }

    @Test
    public void pagesThroughMatchingRowsInOrder() {
        CqlQuery<Integer> query = select().gt("c", 1).orderBy("c DESC");
        PagedList<Integer> first = query.findPagedList(2, null);
        // Passing the first page's next position resumes after c=3, leaving only c=2.
        PagedList<Integer> last = query.findPagedList(2, first.getNext());
        assertEquals(asList(4, 3), first.getValues());
        assertEquals(asList(2), last.getValues());
        assertNull(last.getNext());
    }

    @Test
    public void conditionsNarrowRows() {
        // Rows return in clustering order 0, 3 regardless of the order in the IN list.
        assertEquals(asList(0, 3), all(select().in("c", asList(3, 0))));
        assertEquals(asList(3), all(select().ge("c", 3).le("c", 3)));
        assertEquals(asList(0), all(select().lt("c", 1)));
        // Grouping by the partition key collapses the five rows to one, whose c is the first
        // clustering value, 0.
        assertEquals(asList(0), all(select().groupBy("k")));
    }
}
