/*
 * Callers reach the tag DAO only through workTagDao; the generated subclass decides which DAO
 * object it returns.
 */
package app.worktag;

import androidx.room.RoomDatabase;

/**
 * The Room database of work tags; Room's builder makes it as {@link WorkTagDatabase_Impl}, which
 * holds the WorkTag table's schema and hands out its DAO.
 */
public abstract class WorkTagDatabase extends RoomDatabase {
    public abstract WorkTagDao workTagDao();
}
