/*
 * Acts as a plain holder passed from the loader to the screen. The loader calls one setter per key
 * row it finds, and the screen later reads the same instance. Setters overwrite without checks, so
 * a key set twice keeps the last button, and passing null clears it.
 */
package app.remote.layout;

/**
 * The keys of a sound bar remote, filled by RemoteDatabaseHelper.loadAudioRemote and read by the
 * screen under the keys' own names. A key the remote lacks stays null.
 */
public class AudioRemoteLayout {
    /**
     * These are the eight keys a sound bar remote can hold; there are no navigation or digit keys.
     */
    private RemoteButton power;
    private RemoteButton aux;
    private RemoteButton delay;
    private RemoteButton eq;
    private RemoteButton mute;
    private RemoteButton play;
    private RemoteButton volumeDown;
    private RemoteButton volumeUp;

    public void setPower(RemoteButton power) {
        this.power = power;
    }

    public void setAux(RemoteButton aux) {
        this.aux = aux;
    }

    public void setDelay(RemoteButton delay) {
        this.delay = delay;
    }

    public void setEq(RemoteButton eq) {
        this.eq = eq;
    }

    public void setMute(RemoteButton mute) {
        this.mute = mute;
    }

    public void setPlay(RemoteButton play) {
        this.play = play;
    }

    public void setVolumeDown(RemoteButton volumeDown) {
        this.volumeDown = volumeDown;
    }

    public void setVolumeUp(RemoteButton volumeUp) {
        this.volumeUp = volumeUp;
    }

    /**
     * Accessors here carry no get prefix, unlike the other layout classes, so each key is read as
     * power(), mute() and so on.
     */
    public RemoteButton power() {
        return this.power;
    }

    public RemoteButton aux() {
        return this.aux;
    }

    public RemoteButton delay() {
        return this.delay;
    }

    public RemoteButton eq() {
        return this.eq;
    }

    public RemoteButton mute() {
        return this.mute;
    }

    public RemoteButton play() {
        return this.play;
    }

    public RemoteButton volumeDown() {
        return this.volumeDown;
    }

    public RemoteButton volumeUp() {
        return this.volumeUp;
    }
}
