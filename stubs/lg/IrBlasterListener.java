// Stand-in for the listener of LG's IR blaster SDK (a device SDK that can't be had here).
package lg;

public interface IrBlasterListener {
    void onReady();

    void onModelChanged(int model);

    void onKeyEvent(int keyCode);
}
