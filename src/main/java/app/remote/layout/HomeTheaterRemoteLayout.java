/*
 * A loader fills one instance key by key through the setters, and the screen reads it back through
 * the getters; the fields are the only link between them. Nothing checks its input, so a key set
 * twice keeps the last button, and a null argument clears it.
 */
package app.remote.layout;

/**
 * The keys of a home theater remote, filled by RemoteDatabaseHelper.loadHomeTheaterRemote. A key
 * the remote lacks stays null.
 */
public class HomeTheaterRemoteLayout {
    /**
     * philpHt1 is handled like every other key: it is stored by setPhilpHt1 and returned by
     * getPhilpHt1.
     */
    private RemoteButton philpHt1;
    private RemoteButton delay;
    private RemoteButton display;
    private RemoteButton fastForward;
    private RemoteButton menu;
    /**
     * The navigation fields are set under navigate names but read as getUp, getDown, getLeft and
     * getRight, which sit at the end of the class.
     */
    private RemoteButton navigateDown;
    private RemoteButton navigateLeft;
    private RemoteButton navigateRight;
    private RemoteButton navigateUp;
    private RemoteButton pause;
    private RemoteButton power;
    private RemoteButton play;
    private RemoteButton rewind;
    private RemoteButton select;
    private RemoteButton stop;
    /**
     * Tuner and usb appear in no other layout class here; each keeps one name for field, setter
     * and getter.
     */
    private RemoteButton tuner;
    private RemoteButton usb;
    /**
     * Volume keys belong to this layout, unlike FullRemoteLayout, which has none.
     */
    private RemoteButton volumeDown;
    private RemoteButton volumeUp;

    /**
     * Setters only store their argument and can be called in any order.
     */
    public void setPhilpHt1(RemoteButton philpHt1) {
        this.philpHt1 = philpHt1;
    }

    public void setDelay(RemoteButton delay) {
        this.delay = delay;
    }

    public void setDisplay(RemoteButton display) {
        this.display = display;
    }

    public void setFastForward(RemoteButton fastForward) {
        this.fastForward = fastForward;
    }

    public void setMenu(RemoteButton menu) {
        this.menu = menu;
    }

    public void setNavigateDown(RemoteButton navigateDown) {
        this.navigateDown = navigateDown;
    }

    public void setNavigateLeft(RemoteButton navigateLeft) {
        this.navigateLeft = navigateLeft;
    }

    public void setNavigateRight(RemoteButton navigateRight) {
        this.navigateRight = navigateRight;
    }

    public void setNavigateUp(RemoteButton navigateUp) {
        this.navigateUp = navigateUp;
    }

    public void setPause(RemoteButton pause) {
        this.pause = pause;
    }

    public void setPower(RemoteButton power) {
        this.power = power;
    }

    public void setPlay(RemoteButton play) {
        this.play = play;
    }

    public void setRewind(RemoteButton rewind) {
        this.rewind = rewind;
    }

    public void setSelect(RemoteButton select) {
        this.select = select;
    }

    public void setStop(RemoteButton stop) {
        this.stop = stop;
    }

    public void setTuner(RemoteButton tuner) {
        this.tuner = tuner;
    }

    public void setUsb(RemoteButton usb) {
        this.usb = usb;
    }

    public void setVolumeDown(RemoteButton volumeDown) {
        this.volumeDown = volumeDown;
    }

    public void setVolumeUp(RemoteButton volumeUp) {
        this.volumeUp = volumeUp;
    }

    /**
     * Getters return the stored button itself; calling a setter later replaces the field but not a
     * result a caller already holds.
     */
    public RemoteButton getPhilpHt1() {
        return this.philpHt1;
    }

    public RemoteButton getDelay() {
        return this.delay;
    }

    public RemoteButton getDisplay() {
        return this.display;
    }

    public RemoteButton getFastForward() {
        return this.fastForward;
    }

    public RemoteButton getMenu() {
        return this.menu;
    }

    public RemoteButton getPause() {
        return this.pause;
    }

    public RemoteButton getPower() {
        return this.power;
    }

    public RemoteButton getPlay() {
        return this.play;
    }

    public RemoteButton getRewind() {
        return this.rewind;
    }

    public RemoteButton getSelect() {
        return this.select;
    }

    public RemoteButton getStop() {
        return this.stop;
    }

    public RemoteButton getTuner() {
        return this.tuner;
    }

    public RemoteButton getUsb() {
        return this.usb;
    }

    public RemoteButton getVolumeDown() {
        return this.volumeDown;
    }

    public RemoteButton getVolumeUp() {
        return this.volumeUp;
    }

    /**
     * For example, getUp hands back what setNavigateUp stored, or null if the loader found no up
     * key.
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
