/*
 * Immutable row of the story list. IndexedClickListener copies each field into the bundle that
 * starts StoryActivity, and DrawerItemListener finds the last-read story by comparing title.
 */
package model;

/**
 * One story of the list: its id, numbered title, bundled database file, file id and id in that
 * database.
 */
public final class StoryItem {
    public final int id;
    public final String title;
    public final String database;
    public final int fileId;
    public final int storyIdInDb;

    public StoryItem(int id, String title, String database, int fileId, int storyIdInDb) {
        this.id = id;
        this.title = title;
        this.database = database;
        this.fileId = fileId;
        this.storyIdInDb = storyIdInDb;
    }
}
