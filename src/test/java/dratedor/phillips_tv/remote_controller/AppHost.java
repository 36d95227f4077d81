/*
 * Boots the app's startup machinery and IR hardware, which Robolectric does not provide, so a test
 * can start screens as a device would. It registers a recording IrEmitter as the consumer IR
 * binder service. It then clears AppInitializer's static instance and runs the androidx startup
 * provider, so the app's initializers run again in this test. Call install once, before building
 * the first activity, because screens look up both parts while they start.
 */
package dratedor.phillips_tv.remote_controller;

import android.content.Context;
import android.hardware.IConsumerIrService;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;

import irdevice.IrEmitter;

/** The host's part that Android does and Robolectric does not: the startup provider and the IR emitter. */
public final class AppHost {
    private AppHost() {
    }

    /** Call before the first activity starts; returns the emitter that records what is sent. */
    public static IrEmitter install() throws Exception {
        IrEmitter emitter = new IrEmitter();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        // AppInitializer keeps its instance across tests in one JVM.
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Nulling the static field makes the provider below build a new AppInitializer, instead of
        // reusing one left by an earlier test in the same JVM.
        instance.set(null, null);
        // The authority must match the provider entry in the manifest, which is the package name
        // followed by androidx-startup.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "dratedor.phillips_tv.remote_controller.androidx-startup");
        return emitter;
    }
}
