/*
 * Plain mutable holder pairing a name and a path with a timestamp.
 */
package app.model;

public class HistoryEntry {
    public String name;
    public String path;
    public long timestamp;

    public HistoryEntry(String name, String path, long timestamp) {
        this.name = name;
        this.path = path;
        this.timestamp = timestamp;
    }
}
