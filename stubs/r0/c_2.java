// Stand-in for Room's query helper (r0.c_2): runs a p0.c_2 query on the database and gives its cursor.
package r0;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

public final class c_2 {
    private c_2() {
    }

    /** Runs the query with its bound values; the caller closes the cursor. maybeCopy is not used. */
    public static Cursor b(RoomDatabase database, p0.c_2 query, boolean maybeCopy, CancellationSignal signal) {
        return database.database().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new s0.f_2(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql(), null, null, signal);
    }
}
