/*
 * Lets a caller hand over a whole row in column order while the object keeps only the remote's
 * name for getName.
 */
package app.remote.layout;

/**
 * One row of the remote table, taken in column order: id, brand, device, fragment (the remote's
 * name), button_fragment (the key), frequency and pattern. Only the name is read back.
 */
public class DeviceItem {
    private String name;

    public DeviceItem(int id, String brand, String device, String name, String key, String frequency, String pattern) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
