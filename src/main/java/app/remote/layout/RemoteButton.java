/*
 * Keeps both values as the raw table strings, so whoever sends the key must parse the frequency
 * and split the pattern on commas itself.
 */
package app.remote.layout;

/**
 * One IR key as stored in the remote table: the carrier frequency in Hz (column 5) and the on/off
 * pattern in microseconds, comma separated (column 6).
 */
public class RemoteButton {
    private String frequency;
    private String pattern;

    public RemoteButton(String frequency, String pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public String getPattern() {
        return this.pattern;
    }
}
