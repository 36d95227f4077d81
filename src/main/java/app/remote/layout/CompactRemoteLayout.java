/*
 * A loader fills one instance through setters named after the table's key names, and the screen
 * reads it back through getters; the two sides meet only through this object's fields. Nothing is
 * validated, so a key set twice keeps the last button, and a setter given null clears that key.
 */
package app.remote.layout;

/**
 * The keys of a compact player remote (DVD players), filled by
 * RemoteDatabaseHelper.loadCompactRemote. A key the remote lacks stays null.
 */
public class CompactRemoteLayout {
    private RemoteButton power;
    private RemoteButton previous;
    private RemoteButton rewind;
    private RemoteButton fastForward;
    private RemoteButton next;
    private RemoteButton stop;
    private RemoteButton play;
    private RemoteButton pause;
    /**
     * Navigation keys are written through setNavigateUp and the like but read through the shorter
     * getUp, getDown, getLeft and getRight, so a new direction key needs both names wired to the
     * same field.
     */
    private RemoteButton navigateUp;
    private RemoteButton navigateDown;
    private RemoteButton navigateRight;
    private RemoteButton navigateLeft;
    /**
     * Select keeps the same name on both sides, unlike the navigation keys.
     */
    private RemoteButton select;
    private RemoteButton volumeDown;
    private RemoteButton volumeUp;

    /**
     * Every setter only stores its argument, so loaders may call them in any order and any number
     * of times.
     */
    public void setPower(RemoteButton power) {
        this.power = power;
    }

    public void setPrevious(RemoteButton previous) {
        this.previous = previous;
    }

    public void setRewind(RemoteButton rewind) {
        this.rewind = rewind;
    }

    public void setFastForward(RemoteButton fastForward) {
        this.fastForward = fastForward;
    }

    public void setNext(RemoteButton next) {
        this.next = next;
    }

    public void setStop(RemoteButton stop) {
        this.stop = stop;
    }

    public void setPlay(RemoteButton play) {
        this.play = play;
    }

    public void setPause(RemoteButton pause) {
        this.pause = pause;
    }

    public void setNavigateUp(RemoteButton navigateUp) {
        this.navigateUp = navigateUp;
    }

    public void setNavigateDown(RemoteButton navigateDown) {
        this.navigateDown = navigateDown;
    }

    public void setNavigateRight(RemoteButton navigateRight) {
        this.navigateRight = navigateRight;
    }

    public void setNavigateLeft(RemoteButton navigateLeft) {
        this.navigateLeft = navigateLeft;
    }

    public void setSelect(RemoteButton select) {
        this.select = select;
    }

    public void setVolumeDown(RemoteButton volumeDown) {
        this.volumeDown = volumeDown;
    }

    public void setVolumeUp(RemoteButton volumeUp) {
        this.volumeUp = volumeUp;
    }

    /**
     * Getters return the stored object itself, so a caller sees a later setter call only by asking
     * again.
     */
    public RemoteButton getPower() {
        return this.power;
    }

    public RemoteButton getPrevious() {
        return this.previous;
    }

    public RemoteButton getRewind() {
        return this.rewind;
    }

    public RemoteButton getFastForward() {
        return this.fastForward;
    }

    public RemoteButton getNext() {
        return this.next;
    }

    public RemoteButton getStop() {
        return this.stop;
    }

    public RemoteButton getPlay() {
        return this.play;
    }

    public RemoteButton getPause() {
        return this.pause;
    }

    public RemoteButton getSelect() {
        return this.select;
    }

    public RemoteButton getVolumeDown() {
        return this.volumeDown;
    }

    public RemoteButton getVolumeUp() {
        return this.volumeUp;
    }

    /**
     * The direction getters are declared last and map onto the navigate fields; for example,
     * getLeft returns whatever setNavigateLeft stored.
     */
    public RemoteButton getUp() {
        return this.navigateUp;
    }

    public RemoteButton getDown() {
        return this.navigateDown;
    }

    public RemoteButton getLeft() {
        return this.navigateLeft;
    }

    public RemoteButton getRight() {
        return this.navigateRight;
    }
}
