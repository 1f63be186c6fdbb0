package platforms.Android;

import android.content.Context;

import norrolio.common.PlayscapeSdk;

import platforms.base.PromotionsManager;

/**
 * Cross-promotion campaigns come from the Playscape promotions service, which is a stand-in here
 * and syncs none, so no campaign is ever available.
 */
public class AndroidPromotionsManager extends PromotionsManager {

	private static final int[][] NO_CAMPAIGNS = new int[0][];

	public static void init(Context context) {
		// Nothing to start: there is no promotions service to sync campaigns from.
	}

	/**
	 * The SDK calls this to pick, from the banners a campaign offers, those that fit the game's
	 * placeholders.
	 */
	public PlayscapeSdk.PromotionsBannersCallback getSelectRequiredBaneersCallback() {
		return new PlayscapeSdk.PromotionsBannersCallback() {
			@Override
			public int[][] selectRequiredBanners(int[][] availableBanners) {
				return AndroidPromotionsManager.this.selectRequiredBanners(availableBanners);
			}
		};
	}

	@Override
	protected int[][] getAllAvailableCampaigns() {
		return NO_CAMPAIGNS;
	}

	@Override
	protected int[][] getAllCampaignBanners(int campaignId) {
		return null;
	}

	@Override
	protected Object getBanner(int campaignId, int bannerId) {
		return null;
	}

	@Override
	public String getCampaignId(int campaignId) {
		return null;
	}

	@Override
	public String getCampaignUrl(int campaignId) {
		return null;
	}
}
