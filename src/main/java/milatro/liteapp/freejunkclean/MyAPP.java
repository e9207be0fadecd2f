/*
 * Application subclass that, on creation, records itself as the process-wide instance, starts RAM
 * notifications and exposes one single-thread scheduled executor for shared background work.
 */
package milatro.liteapp.freejunkclean;

import android.app.Application;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.selvarel.RamNotifier;

public class MyAPP extends Application {
    private static MyAPP instance;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static MyAPP getInstance() {
        return instance;
    }

    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null.
        instance = this;
        RamNotifier.startRamNotification(this);
    }
}
