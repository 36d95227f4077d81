/*
 * One instance carries every key of a TV remote from the loader to the screen: the loader calls
 * one setter per key row, and the screen pulls buttons out through the getters. Setters store
 * without checks, so a key set twice keeps the last button, and a null argument clears it.
 */
package app.remote.layout;

/**
 * The keys of one TV remote, filled by RemoteDatabaseHelper.loadTvRemote. The screen reads the
 * navigation keys as up, down, left and right, Select as OK, Rewind as backward and Fast_Forward as
 * forward. A key the remote lacks stays null.
 */
public class TvRemoteLayout {
    /**
     * Digit keys. Setters are declared one to nine then zero, and getters zero to nine, but each
     * pairs with its own field, so the order has no effect.
     */
    private RemoteButton one;
    private RemoteButton two;
    private RemoteButton three;
    private RemoteButton four;
    private RemoteButton five;
    private RemoteButton six;
    private RemoteButton seven;
    private RemoteButton eight;
    private RemoteButton nine;
    private RemoteButton zero;
    private RemoteButton power;
    private RemoteButton mute;
    private RemoteButton menu;
    /**
     * Volume and channel keys come in down and up pairs. The getters declare up before down, the
     * reverse of the setters, but each getter still reads its own field.
     */
    private RemoteButton volumeDown;
    private RemoteButton volumeUp;
    private RemoteButton channelDown;
    private RemoteButton channelUp;
    private RemoteButton red;
    private RemoteButton blue;
    private RemoteButton green;
    private RemoteButton yellow;
    private RemoteButton play;
    private RemoteButton stop;
    /**
     * Exit and back are separate fields with separate getters; a remote that has only one of them
     * leaves the other null.
     */
    private RemoteButton exit;
    private RemoteButton rewind;
    private RemoteButton back;
    private RemoteButton display;
    /**
     * The four navigation fields are split across the declaration list, with left here and the
     * rest near the end; declaration order has no effect.
     */
    private RemoteButton navigateLeft;
    private RemoteButton input;
    private RemoteButton select;
    private RemoteButton home;
    private RemoteButton fastForward;
    private RemoteButton enter;
    private RemoteButton delay;
    private RemoteButton last;
    private RemoteButton navigateDown;
    private RemoteButton navigateUp;
    private RemoteButton navigateRight;

    /**
     * Each setter only stores its argument, so the loader may call them in any order and needs no
     * other key set first.
     */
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

    public void setZero(RemoteButton zero) {
        this.zero = zero;
    }

    public void setPower(RemoteButton power) {
        this.power = power;
    }

    public void setMute(RemoteButton mute) {
        this.mute = mute;
    }

    public void setMenu(RemoteButton menu) {
        this.menu = menu;
    }

    public void setVolumeDown(RemoteButton volumeDown) {
        this.volumeDown = volumeDown;
    }

    public void setVolumeUp(RemoteButton volumeUp) {
        this.volumeUp = volumeUp;
    }

    public void setChannelDown(RemoteButton channelDown) {
        this.channelDown = channelDown;
    }

    public void setChannelUp(RemoteButton channelUp) {
        this.channelUp = channelUp;
    }

    public void setRed(RemoteButton red) {
        this.red = red;
    }

    public void setBlue(RemoteButton blue) {
        this.blue = blue;
    }

    public void setGreen(RemoteButton green) {
        this.green = green;
    }

    public void setYellow(RemoteButton yellow) {
        this.yellow = yellow;
    }

    public void setPlay(RemoteButton play) {
        this.play = play;
    }

    public void setStop(RemoteButton stop) {
        this.stop = stop;
    }

    public void setExit(RemoteButton exit) {
        this.exit = exit;
    }

    /**
     * setRewind is the only way to fill what getBackward returns, so a loader that skips the
     * Rewind key leaves backward null.
     */
    public void setRewind(RemoteButton rewind) {
        this.rewind = rewind;
    }

    public void setBack(RemoteButton back) {
        this.back = back;
    }

    public void setDisplay(RemoteButton display) {
        this.display = display;
    }

    public void setNavigateLeft(RemoteButton navigateLeft) {
        this.navigateLeft = navigateLeft;
    }

    public void setInput(RemoteButton input) {
        this.input = input;
    }

    /**
     * setSelect fills the field getOk returns; a remote with no Select row leaves the OK control
     * with null.
     */
    public void setSelect(RemoteButton select) {
        this.select = select;
    }

    public void setHome(RemoteButton home) {
        this.home = home;
    }

    /**
     * Likewise, setFastForward is the only way to fill getForward.
     */
    public void setFastForward(RemoteButton fastForward) {
        this.fastForward = fastForward;
    }

    public void setEnter(RemoteButton enter) {
        this.enter = enter;
    }

    public void setDelay(RemoteButton delay) {
        this.delay = delay;
    }

    public void setLast(RemoteButton last) {
        this.last = last;
    }

    public void setNavigateDown(RemoteButton navigateDown) {
        this.navigateDown = navigateDown;
    }

    public void setNavigateUp(RemoteButton navigateUp) {
        this.navigateUp = navigateUp;
    }

    public void setNavigateRight(RemoteButton navigateRight) {
        this.navigateRight = navigateRight;
    }

    /**
     * Getters return the stored button itself; a later setter call replaces the field but not a
     * result a caller already holds.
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

    public RemoteButton getPower() {
        return this.power;
    }

    public RemoteButton getMute() {
        return this.mute;
    }

    public RemoteButton getMenu() {
        return this.menu;
    }

    public RemoteButton getExit() {
        return this.exit;
    }

    public RemoteButton getVolumeUp() {
        return this.volumeUp;
    }

    public RemoteButton getVolumeDown() {
        return this.volumeDown;
    }

    public RemoteButton getChannelUp() {
        return this.channelUp;
    }

    public RemoteButton getChannelDown() {
        return this.channelDown;
    }

    public RemoteButton getRed() {
        return this.red;
    }

    public RemoteButton getGreen() {
        return this.green;
    }

    public RemoteButton getYellow() {
        return this.yellow;
    }

    public RemoteButton getBlue() {
        return this.blue;
    }

    public RemoteButton getBack() {
        return this.back;
    }

    /**
     * Play and stop reach the screen under their own names, through getters matching their
     * setters.
     */
    public RemoteButton getPlay() {
        return this.play;
    }

    public RemoteButton getStop() {
        return this.stop;
    }

    /**
     * getInput reads the key stored by setInput; a TV remote without that key gives null.
     */
    public RemoteButton getInput() {
        return this.input;
    }

    /**
     * The direction getters drop the navigate prefix; for example, getLeft returns what
     * setNavigateLeft stored.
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

    /**
     * These three getters and the direction getters are the only ones whose names differ from
     * their setters.
     */
    public RemoteButton getOk() {
        return this.select;
    }

    public RemoteButton getBackward() {
        return this.rewind;
    }

    public RemoteButton getForward() {
        return this.fastForward;
    }
}
