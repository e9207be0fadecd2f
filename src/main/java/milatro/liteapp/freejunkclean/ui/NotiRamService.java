/*
 * Started service that forwards to the boost screen: each start launches PhoneBoostActivity with
 * source_type 2, then stops itself for that start id and asks not to be restarted.
 */
package milatro.liteapp.freejunkclean.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.ui.activity.PhoneBoostActivity;

public class NotiRamService extends Service {
    private static final String logTag = NotiRamService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent intentDetail = new Intent(MyAPP.getInstance(),PhoneBoostActivity.class);
        // NEW_TASK is required when starting from a non-activity context; CLEAR_TASK empties that
        // task first.
        intentDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentDetail.putExtra("source_type",2);
        Log.d(logTag, "onStartCommand: KEY_SOURCE_TYPE =2");
        MyAPP.getInstance().startActivity(intentDetail);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
