/*
 * Checks WorkTagDao against an in-memory Room database. Tags are grouped by work spec id, an
 * unknown id yields an empty list, and inserting the same pair twice stores only one row.
 */
package app.worktag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.room.Room;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkTagDaoTest {
    /**
     * JUnit creates a new instance for every test, so each test gets a fresh in-memory database.
     * Main-thread queries are allowed because the DAO is called directly on the test thread.
     */
    private final WorkTagDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WorkTagDatabase.class)
            .allowMainThreadQueries().build();

    private final WorkTagDao dao = database.workTagDao();

    @After
    public void close() {
        database.close();
    }

    private List<String> sortedTags(String workSpecId) {
        List<String> tags = dao.getTags(workSpecId);
        // Sorting removes any dependence on query order, but it requires getTags to return a
        // mutable list.
        Collections.sort(tags);
        return tags;
    }

    @Test
    public void tagsComeBackPerWorkSpec() {
        dao.insert(new WorkTag("upload", "spec-1"));
        dao.insert(new WorkTag("sync", "spec-1"));
        dao.insert(new WorkTag("upload", "spec-2"));
        dao.insert(new WorkTag("cleanup", "spec-2"));

        assertEquals(Arrays.asList("sync", "upload"), sortedTags("spec-1"));
        assertEquals(Arrays.asList("cleanup", "upload"), sortedTags("spec-2"));
        assertTrue(dao.getTags("spec-unknown").isEmpty());
    }

    @Test
    public void tagInsertedTwiceComesBackOnce() {
        dao.insert(new WorkTag("upload", "spec-1"));
        dao.insert(new WorkTag("upload", "spec-1"));

        assertEquals(Collections.singletonList("upload"), dao.getTags("spec-1"));
        // Counting the raw rows proves the duplicate was never stored, not merely collapsed when
        // read.
        try (android.database.Cursor rows = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM WorkTag")) {
            assertEquals("one stored row", 1, rows.getCount());
        }
    }
}
