/*
 * Stand-in for the SDK's log shipping alarm receiver. RemoteLogger's alarms broadcast
 * com.norrolio.gameconsole.alarm.START_LOG_SHIPPING_FROM_DEFERRED (the deferred dump: once it
 * fires, dumpDeferred may set an alarm again) and ..._FROM_REPEATING (the periodic dump); either
 * dumps the log now, which ships it through LoggingService.
 */
package norrolio.common.logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LogShippingAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.norrolio.gameconsole.alarm.START_LOG_SHIPPING_FROM_DEFERRED".equals(intent.getAction())) {
			RemoteLogger.getInstance().enableDeferredDump();
		}
		RemoteLogger.getInstance().dumpNow();
	}
}
