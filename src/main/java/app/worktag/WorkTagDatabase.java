package app.worktag;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite database of work tags: holds the WorkTag table's schema and hands out its DAO.
 */
public final class WorkTagDatabase extends SQLiteOpenHelper {
    private final WorkTagDao workTagDao = new WorkTagDaoImpl(new androidx.room.RoomDatabase(this));

    /** Opens (or creates) the database file {@code name}; a null name keeps it in memory. */
    public WorkTagDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT, `work_spec_id` TEXT, "
                + "PRIMARY KEY(`tag`, `work_spec_id`))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public WorkTagDao workTagDao() {
        return workTagDao;
    }
}
