/*
 * Room calls createOpenHelper and createInvalidationTracker while setting up, then callers use
 * workTagDao. The open helper makes the table when the database is first created and hands each
 * opened database to the invalidation tracker.
 */
package app.worktag;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation that Room's builder looks up for {@link WorkTagDatabase}: creates the WorkTag
 * table and hands out {@link WorkTagDaoImpl} over this database.
 */
public final class WorkTagDatabase_Impl extends WorkTagDatabase {
    /**
     * Made once with the instance, so every workTagDao call returns the same DAO bound to this
     * database.
     */
    private final WorkTagDao workTagDao = new WorkTagDaoImpl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // The composite key allows each tag and work spec pair only once.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT, `work_spec_id` TEXT, "
                                + "PRIMARY KEY(`tag`, `work_spec_id`))");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        // Version 1 is the only schema so far.
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The database is stored before the tracker is set up, because the tracker
                        // works on this opened connection.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches only the WorkTag table, the one table this database creates.
        return new InvalidationTracker(this, "WorkTag");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `WorkTag`");
    }

    @Override
    public WorkTagDao workTagDao() {
        return workTagDao;
    }
}
