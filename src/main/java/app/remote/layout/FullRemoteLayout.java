/*
 * One instance collects every key of a full remote: the loader calls a setter for each key row it
 * finds, then the screen pulls buttons out through the getters. Fields are read and written only
 * through their own accessor pair, and nothing is validated. A later setter call replaces an
 * earlier one, so the last matching row wins, and a null setter argument clears a key.
 */
package app.remote.layout;

/**
 * The keys of a full remote with digits and colour keys (Blu-ray players), filled by
 * RemoteDatabaseHelper.loadFullRemote. A key the remote lacks stays null.
 */
public class FullRemoteLayout {
    /**
     * Digit keys zero to nine, one field each. A keypad built from them has to check every getter
     * for null, since a remote may lack any of them.
     */
    private RemoteButton zero;
    private RemoteButton one;
    private RemoteButton two;
    private RemoteButton three;
    private RemoteButton four;
    private RemoteButton five;
    private RemoteButton six;
    private RemoteButton seven;
    private RemoteButton eight;
    private RemoteButton nine;
    /**
     * Delay, display, exit and menu are single extra keys whose setters and getters use the same
     * names.
     */
    private RemoteButton delay;
    private RemoteButton display;
    private RemoteButton exit;
    private RemoteButton fastForward;
    /**
     * Colour keys are stored in the order green, red, yellow, blue, but each is reached only by
     * its own name, so order here has no effect.
     */
    private RemoteButton green;
    private RemoteButton red;
    private RemoteButton yellow;
    private RemoteButton blue;
    private RemoteButton menu;
    /**
     * The four navigation fields are set through setNavigate names and read through the shorter
     * getUp, getDown, getLeft and getRight, declared at the end of the class.
     */
    private RemoteButton navigateDown;
    private RemoteButton navigateLeft;
    private RemoteButton navigateRight;
    private RemoteButton navigateUp;
    /**
     * The transport keys (next, pause, play, previous, rewind, stop and fast forward) each keep
     * one name for setter, getter and field.
     */
    private RemoteButton next;
    private RemoteButton pause;
    private RemoteButton play;
    private RemoteButton power;
    private RemoteButton previous;
    private RemoteButton rewind;
    private RemoteButton select;
    private RemoteButton stop;

    /**
     * Setters only store their argument, so the loader may call them in any order without
     * depending on other keys.
     */
    public void setZero(RemoteButton zero) {
        this.zero = zero;
    }

    public void setOne(RemoteButton one) {
        this.one = one;
    }

    public void setTwo(RemoteButton two) {
        this.two = two;
    }

    public void setThree(RemoteButton three) {
        this.three = three;
    }

    public void setFour(RemoteButton four) {
        this.four = four;
    }

    public void setFive(RemoteButton five) {
        this.five = five;
    }

    public void setSix(RemoteButton six) {
        this.six = six;
    }

    public void setSeven(RemoteButton seven) {
        this.seven = seven;
    }

    public void setEight(RemoteButton eight) {
        this.eight = eight;
    }

    public void setNine(RemoteButton nine) {
        this.nine = nine;
    }

    public void setDelay(RemoteButton delay) {
        this.delay = delay;
    }

    public void setDisplay(RemoteButton display) {
        this.display = display;
    }

    public void setExit(RemoteButton exit) {
        this.exit = exit;
    }

    public void setFastForward(RemoteButton fastForward) {
        this.fastForward = fastForward;
    }

    public void setGreen(RemoteButton green) {
        this.green = green;
    }

    public void setRed(RemoteButton red) {
        this.red = red;
    }

    public void setYellow(RemoteButton yellow) {
        this.yellow = yellow;
    }

    public void setBlue(RemoteButton blue) {
        this.blue = blue;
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

    public void setNext(RemoteButton next) {
        this.next = next;
    }

    public void setPause(RemoteButton pause) {
        this.pause = pause;
    }

    public void setPlay(RemoteButton play) {
        this.play = play;
    }

    public void setPower(RemoteButton power) {
        this.power = power;
    }

    public void setPrevious(RemoteButton previous) {
        this.previous = previous;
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

    /**
     * Getters hand back the stored button itself, so a caller holding an older result does not see
     * a later setter call.
     */
    public RemoteButton getZero() {
        return this.zero;
    }

    public RemoteButton getOne() {
        return this.one;
    }

    public RemoteButton getTwo() {
        return this.two;
    }

    public RemoteButton getThree() {
        return this.three;
    }

    public RemoteButton getFour() {
        return this.four;
    }

    public RemoteButton getFive() {
        return this.five;
    }

    public RemoteButton getSix() {
        return this.six;
    }

    public RemoteButton getSeven() {
        return this.seven;
    }

    public RemoteButton getEight() {
        return this.eight;
    }

    public RemoteButton getNine() {
        return this.nine;
    }

    public RemoteButton getDelay() {
        return this.delay;
    }

    public RemoteButton getDisplay() {
        return this.display;
    }

    public RemoteButton getExit() {
        return this.exit;
    }

    public RemoteButton getFastForward() {
        return this.fastForward;
    }

    public RemoteButton getGreen() {
        return this.green;
    }

    public RemoteButton getRed() {
        return this.red;
    }

    public RemoteButton getYellow() {
        return this.yellow;
    }

    public RemoteButton getBlue() {
        return this.blue;
    }

    public RemoteButton getMenu() {
        return this.menu;
    }

    public RemoteButton getNext() {
        return this.next;
    }

    public RemoteButton getPause() {
        return this.pause;
    }

    public RemoteButton getPlay() {
        return this.play;
    }

    public RemoteButton getPower() {
        return this.power;
    }

    public RemoteButton getPrevious() {
        return this.previous;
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

    /**
     * Code looking for a getNavigateUp will not find it; the direction keys are read only through
     * these four methods.
     */
    public RemoteButton getUp() {
        return this.navigateUp;
    }

    public RemoteButton getDown() {
        return this.navigateDown;
    }

    /**
     * getLeft and getRight pair with setNavigateLeft and setNavigateRight; for example, a left key
     * stored by the loader comes back from getLeft.
     */
    public RemoteButton getLeft() {
        return this.navigateLeft;
    }

    public RemoteButton getRight() {
        return this.navigateRight;
    }
}
