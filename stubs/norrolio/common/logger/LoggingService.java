/*
 * Stand-in for the SDK's logging service. RemoteLogger starts it (action
 * com.norrolio.gameconsole.logger.START_LOGGER_SERVICE) once a log is ready to ship; it uploads the
 * log on a thread of its own and stops.
 */
package norrolio.common.logger;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LoggingService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				RemoteLogger.getInstance().upload();
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
