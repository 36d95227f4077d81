// Stand-in for the device's infrared emitter, the system service behind ConsumerIrManager
// (a device that can't be had here). It records each transmitted code. Runs and tests install
// it before the first getSystemService call:
// ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter)
package irdevice;

import android.hardware.IConsumerIrService;
import android.os.PermissionEnforcer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IrEmitter extends IConsumerIrService.Stub {

    /** One transmitted code: carrier in hertz and on/off times in microseconds. */
    public static class Transmission {
        public final String packageName;
        public final int frequency;
        public final int[] pattern;

        Transmission(String packageName, int frequency, int[] pattern) {
            this.packageName = packageName;
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    private final List<Transmission> transmissions = Collections.synchronizedList(new ArrayList<Transmission>());

    public IrEmitter() {
        // Calls stay in this process, so the permission enforcer is never asked.
        super(new PermissionEnforcer() {
        });
    }

    public List<Transmission> getTransmissions() {
        return transmissions;
    }

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        // Records any pattern, whereas Android's service rejects a pattern with a slice that is
        // not positive or that runs too long.
        transmissions.add(new Transmission(packageName, carrierFrequency, pattern.clone()));
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[]{30000, 60000};
    }
}
