// Stand-in for HTC's IR blaster SDK (a device SDK that can't be had here). It hands each code
// on to Android's ConsumerIrManager.
package htc;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public class HtcIrManager {
    private final Context context;
    private ConsumerIrManager irManager;

    private HtcIrManager(Context context) {
        this.context = context;
    }

    public static HtcIrManager getInstance(Context context) {
        return new HtcIrManager(context);
    }

    /** Finds the emitter. Throws when the device has none, so the caller reports a failed start. */
    public void start() {
        ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (manager == null || !manager.hasIrEmitter()) {
            throw new IllegalStateException("No IR emitter on this device");
        }
        irManager = manager;
    }

    /** Carrier in hertz, pattern as alternating on and off times in microseconds. */
    public void transmit(int carrierFrequency, int[] pattern) {
        irManager.transmit(carrierFrequency, pattern);
    }
}
