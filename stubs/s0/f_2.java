// Stand-in for Room's SQLite statement (s0.f_2): binds values to the placeholders of a compiled
// android.database.sqlite statement or query.
package s0;

import android.database.sqlite.SQLiteProgram;

public class f_2 {
    private final SQLiteProgram program;

    public f_2(SQLiteProgram program) {
        this.program = program;
    }

    /** Binds NULL to placeholder index (from 1). */
    public void B(int index) {
        program.bindNull(index);
    }

    /** Binds a string to placeholder index (from 1). */
    public void r(int index, String value) {
        program.bindString(index, value);
    }
}
