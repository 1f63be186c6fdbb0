package norrolio.common.logger;

import java.io.File;

/**
 * Uploads a log file, blocking until done.
 */
public interface ISyncLogUploader {

	/**
	 * @return true when the file reached the server
	 */
	boolean upload(File logFile);
}
