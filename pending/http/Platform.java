/*
 * Detects the runtime once and stores it in PLATFORM, picking AndroidPlatform when java.vm.name is
 * "Dalvik". The constructor tries to open the private Lookup(Class, int) constructor and stores
 * null when it is absent. The base callbackExecutor returns null.
 */
package http;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

public class Platform {
    public final Constructor lookupConstructor;
    public static final Platform PLATFORM = "Dalvik".equals(System.getProperty("java.vm.name")) ? new AndroidPlatform() : new Platform();

    public Platform() {
        Constructor<MethodHandles.Lookup> constructor = null;
        try {
            Class[] classArray = new Class[]{Class.class, Integer.TYPE};
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(classArray);
            constructor.setAccessible(true);
        }
        catch (NoClassDefFoundError | NoSuchMethodException e) {
            // the private lookup constructor is not available on this runtime
        }
        // Null when the lookup constructor could not be found, so users must check before using
        // it.
        this.lookupConstructor = constructor;
    }

    public Executor callbackExecutor() {
        return null;
    }
}
