// Stand-in for Room's insertion adapter (p0.a_2): compiles the subclass's INSERT, binds one entity
// through g and runs it.
package p0;

import android.database.sqlite.SQLiteStatement;

import androidx.room.RoomDatabase;

public abstract class a_2<T> {
    private final RoomDatabase database;

    public a_2(RoomDatabase database) {
        this.database = database;
    }

    /** The INSERT statement. */
    public abstract String d();

    /** Binds the entity's values to the statement's placeholders. */
    public abstract void g(s0.f_2 statement, T entity);

    /** Inserts one entity. */
    public final void h(T entity) {
        SQLiteStatement statement = database.database().compileStatement(d());
        try {
            g(new s0.f_2(statement), entity);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
