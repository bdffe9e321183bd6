package com.sellezo.cassandra.orm;

/**
 * A class representing information about cassandra-orm.
 */
public final class Version {
    /**
     * The commit ID of cassandra-orm.
     */
    private static final String COMMIT = "da25f2ad";

    /**
     * The timestamp when cassandra-orm was built (always UTC).
     */
    private static final String TIMESTAMP = "2024-03-08T15:49:39.187Z";

    /**
     * The version of cassandra-orm.
     */
    private static final String VERSION = "1.0.2";

    /**
     * The name of cassandra-orm.
     */
    private static final String NAME = "cassandra-orm";

    /**
     * The vendor of cassandra-orm.
     */
    private static final String VENDOR = "com.sellezo";

    /**
     * A concise identifier of the version of cassandra-orm.
     */
    private static final String LONG_VERSION = VERSION + " (commit " + COMMIT + " @ " + TIMESTAMP + ")";

    /**
     * Get the commit ID of cassandra-orm.
     *
     * @return the commit ID
     */
    public static String getCommit() {
        return COMMIT;
    }

    /**
     * Get the vendor of cassandra-orm.
     *
     * @return the vendor
     */
    public static String getVendor() {
        return VENDOR;
    }

    /**
     * Get the timestamp when cassandra-orm was built (always UTC).
     *
     * @return the timestamp
     */
    public static String getTimestamp() {
        // Returned as ISO-8601 text, not a time value; callers must parse it themselves.
        return TIMESTAMP;
    }

    /**
     * Get the name of cassandra-orm.
     *
     * @return the name
     */
    public static String getName() {
        return NAME;
    }

    /**
     * Get the version of cassandra-orm.
     *
     * @return the version.
     */
    public static String getVersion() {
        return VERSION;
    }

    /**
     * Get a concise identifier of the version of cassandra-orm.
     *
     * @return a concise version identifier
     */
    public static String getLongVersion() {
        return LONG_VERSION;
    }

}
