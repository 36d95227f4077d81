/*
 * Implementers get one callback per tap, keyed by the row's position.
 */
package helper;

/**
 * Receives the taps of the device and text lists: a row click, or a checkbox row's new state.
 */
public interface ItemClickListener {
    void onItemClick(int position);

    void onItemChecked(int position, boolean isChecked);
}
