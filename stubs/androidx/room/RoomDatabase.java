// Stand-in for Room's database base class (androidx.room.RoomDatabase, methods under shortened
// names): statements and transactions over one SQLiteOpenHelper's database.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RoomDatabase {
    private final SQLiteOpenHelper openHelper;

    public RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** The open database; the helper creates its schema on first use. */
    public SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    /** Opens the database before a statement runs. */
    public void b() {
        database();
    }

    /** Begins a transaction. */
    public void c() {
        database().beginTransaction();
    }

    /** Marks the current transaction successful, so g() commits it. */
    public void r() {
        database().setTransactionSuccessful();
    }

    /** Ends the current transaction: commits it when r() was called, else rolls it back. */
    public void g() {
        database().endTransaction();
    }
}
