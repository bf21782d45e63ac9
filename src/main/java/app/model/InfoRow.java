/*
 * One label and text value pair, as built by the package detail lookups.
 */
package app.model;

public class InfoRow {

    public String label;
    public String value;

    public InfoRow(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
