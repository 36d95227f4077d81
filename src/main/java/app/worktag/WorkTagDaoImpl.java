package app.worktag;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite-backed implementation of {@link WorkTagDao}.
 */
public final class WorkTagDaoImpl implements WorkTagDao {
    private final androidx.room.RoomDatabase database;

    private final p0.a_2<WorkTag> insertionAdapter;

    public WorkTagDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new p0.a_2<WorkTag>(this.database) {
            @Override
            public String d() {
                // INSERT OR IGNORE makes SQLite skip a row that clashes with an existing key or
                // unique constraint, so inserting the same tag for the same work spec twice does
                // not throw.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void g(s0.f_2 statement, WorkTag entity) {
                // Placeholder 1 is tag and 2 is work_spec_id, in the column order of the INSERT; a
                // null field takes the B path instead of r.
                if (entity.tag == null) {
                    statement.B(1);
                } else {
                    statement.r(1, entity.tag);
                }
                if (entity.workSpecId == null) {
                    statement.B(2);
                } else {
                    statement.r(2, entity.workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(WorkTag workTag) {
        this.database.b();
        this.database.c();
        // r() is reached only when h returns normally; g() in finally runs either way.
        try {
            this.insertionAdapter.h(workTag);
            this.database.r();
        } finally {
            this.database.g();
        }
    }

    @Override
    public List<String> getTags(String workSpecId) {
        // DISTINCT returns a tag stored more than once for one work spec only once; no match gives
        // an empty list.
        final String sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        final p0.c_2 statement = p0.c_2.o0(sql, 1);
        if (workSpecId == null) {
            statement.B(1);
        } else {
            statement.r(1, workSpecId);
        }
        this.database.b();
        final Cursor c = r0.c_2.b(this.database, statement, false, null);
        // The cursor and statement are closed in finally, even when reading a row throws.
        try {
            final List<String> result = new ArrayList<String>(c.getCount());;
            while (c.moveToNext()) {
                final String item = c.getString(0);
                result.add(item);
            }
            return result;
        } finally {
            c.close();
            statement.r0();
        }
    }
}
