// Stand-in for LG's IR blaster SDK (a device SDK that can't be had here). It hands each code on
// to Android's ConsumerIrManager and reports ready to its listener on the main thread.
package lg;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Handler;
import android.os.Looper;

public class LgIrBlaster {
    private final ConsumerIrManager irManager;

    private LgIrBlaster(ConsumerIrManager irManager) {
        this.irManager = irManager;
    }

    private static ConsumerIrManager emitter(Context context) {
        ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        return manager != null && manager.hasIrEmitter() ? manager : null;
    }

    public static boolean isSupported(Context context) {
        return emitter(context) != null;
    }

    /** Gives null when the device has no emitter. */
    public static LgIrBlaster create(Context context, final IrBlasterListener listener) {
        ConsumerIrManager manager = emitter(context);
        if (manager == null) {
            return null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReady();
            }
        });
        return new LgIrBlaster(manager);
    }

    /** Carrier in hertz, pattern as alternating on and off times in microseconds. */
    public void transmit(int carrierFrequency, int[] pattern) {
        irManager.transmit(carrierFrequency, pattern);
    }
}
