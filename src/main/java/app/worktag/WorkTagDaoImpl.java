/*
 * Stores (tag, work spec id) pairs in the WorkTag table and reads back the distinct tags of one
 * work spec id through Room's low-level helpers. insert writes through an EntityInsertionAdapter
 * built once in the constructor, inside a transaction on the given RoomDatabase. getTags runs a
 * pooled one-argument query and copies the tag column into a list. Both methods first assert that
 * they are not running inside a suspending transaction.
 */
package app.worktag;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite-backed implementation of {@link WorkTagDao}.
 */
public final class WorkTagDaoImpl implements WorkTagDao {
    private final androidx.room.RoomDatabase database;

    private final EntityInsertionAdapter<WorkTag> insertionAdapter;

    public WorkTagDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        // The adapter runs this INSERT and calls bind once per entity. OR IGNORE makes SQLite skip
        // a row that breaks a table constraint instead of throwing, so inserting a conflicting
        // pair leaves the table unchanged.
        this.insertionAdapter = new EntityInsertionAdapter<WorkTag>(this.database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkTag entity) {
                // Placeholder 1 is tag and 2 is work_spec_id, in the column order of the INSERT; a
                // null field is bound as NULL.
                if (entity.tag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.tag);
                }
                if (entity.workSpecId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(WorkTag workTag) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful() is reached only when insert returns normally; endTransaction()
        // in finally runs either way.
        try {
            this.insertionAdapter.insert(workTag);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<String> getTags(String workSpecId) {
        final String sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        // Borrows a pooled statement sized for one argument; release in the finally block returns
        // it to the pool.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // With null, the WHERE clause compares against NULL, which is never true in SQL, so the
        // result is an empty list.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, and null means no cancellation
        // signal; the finally block closes it even if reading throws.
        final Cursor c = DBUtil.query(this.database, statement, false, null);
        try {
            // Presized to the row count; an id with no rows yields an empty list, never null.
            final List<String> result = new ArrayList<String>(c.getCount());
            while (c.moveToNext()) {
                // Column 0 is tag, the only column the query selects.
                final String item = c.getString(0);
                result.add(item);
            }
            return result;
        } finally {
            c.close();
            statement.release();
        }
    }
}
