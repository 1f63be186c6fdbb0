/*
 * Stand-in for the Playscape promotions service, which syncs cross-promotion campaigns (their
 * weights, store links and banners) from a server that can't be reached here. It has no campaign;
 * only a test's own addCampaign gives it one. A campaign's number is its place in the list.
 */
package norrolio.common;

import java.util.ArrayList;
import java.util.List;

public final class PromotionsService {

	private static final List<Object[]> sCampaigns = new ArrayList<Object[]>();

	private PromotionsService() {
	}

	/** For tests only: a campaign of id with weight, its store link and banners {id, width, height}. */
	public static synchronized void addCampaign(String id, int weight, String url, int[][] banners) {
		sCampaigns.add(new Object[] { id, weight, url, banners });
	}

	/** For tests only: no campaign any more. */
	public static synchronized void removeCampaigns() {
		sCampaigns.clear();
	}

	/** {number, weight} of each campaign. */
	public static synchronized int[][] getCampaigns() {
		int[][] campaigns = new int[sCampaigns.size()][];
		for (int i = 0; i < campaigns.length; i++) {
			campaigns[i] = new int[] { i, (Integer) sCampaigns.get(i)[1] };
		}
		return campaigns;
	}

	/** Field 0 id, 1 weight, 2 store link, 3 banners of campaign, or null when there is none. */
	public static synchronized Object getCampaignField(int campaign, int field) {
		return campaign >= 0 && campaign < sCampaigns.size() ? sCampaigns.get(campaign)[field] : null;
	}
}
