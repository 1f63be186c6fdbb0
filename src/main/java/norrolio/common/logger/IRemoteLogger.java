package norrolio.common.logger;

public interface IRemoteLogger {

	/**
	 * Asks for the collected log to be shipped later, by an alarm.
	 */
	void dumpDeferred();
}
