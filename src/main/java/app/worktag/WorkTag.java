/*
 * An immutable pair; together the two fields form the table's primary key, so a work spec holds
 * each tag once.
 */
package app.worktag;

/**
 * One row of the WorkTag table: a tag attached to a work spec.
 */
public final class WorkTag {
    public final String tag;

    public final String workSpecId;

    public WorkTag(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
