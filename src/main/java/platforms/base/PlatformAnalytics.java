/*
 * Lets the game report that a named page was viewed, for analytics.
 */
package platforms.base;

public interface PlatformAnalytics {

	public void reportGameAnalyticsPageView(String pageName);
}
