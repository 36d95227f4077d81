// Stand-in for Room's query statement (p0.c_2): a SELECT and the values bound to its placeholders,
// kept until r0.c_2 runs it.
package p0;

import java.util.Arrays;

public final class c_2 {
    private final String sql;

    private final String[] values;

    private c_2(String sql, int argCount) {
        this.sql = sql;
        this.values = new String[argCount];
    }

    /** A query with argCount placeholders, all NULL until bound. */
    public static c_2 o0(String sql, int argCount) {
        return new c_2(sql, argCount);
    }

    /** Binds NULL to placeholder index (from 1). */
    public void B(int index) {
        values[index - 1] = null;
    }

    /** Binds a string to placeholder index (from 1). */
    public void r(int index, String value) {
        values[index - 1] = value;
    }

    /** Releases the query: its bound values are dropped. */
    public void r0() {
        Arrays.fill(values, null);
    }

    public String sql() {
        return sql;
    }

    /** Binds the values to a compiled statement. */
    public void bindTo(s0.f_2 statement) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.B(i + 1);
            } else {
                statement.r(i + 1, values[i]);
            }
        }
    }
}
