package app.worktag;

import java.util.List;

/**
 * Stores tags for work specs and reads them back.
 */
public interface WorkTagDao {
    /** Stores a tag for a work spec; storing the same pair again changes nothing. */
    void insert(WorkTag workTag);

    /** The tags stored for a work spec, each once; empty when it has none. */
    List<String> getTags(String workSpecId);
}
