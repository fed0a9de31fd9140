/*
 * Provides four shared zero-length long arrays, each field holding its own separate array object.
 */
package app.constants;

public final class EmptyLongArrays {

    public static final long[] emptyLongsA = {};
    public static final long[] emptyLongsB = {};
    public static final long[] emptyLongsC = {};
    public static final long[] emptyLongsD = {};
}
