package platforms.Android;

import android.content.Context;

import norrolio.common.PlayscapeSdk;
import norrolio.common.PromotionsService;

import platforms.base.PromotionsManager;

/**
 * Cross-promotion campaigns come from the Playscape promotions service (PromotionsService).
 */
public class AndroidPromotionsManager extends PromotionsManager {

	public static void init(Context context) {
		// Nothing to start: the promotions service keeps its campaigns on this machine.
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
		return PromotionsService.getCampaigns();
	}

	@Override
	protected int[][] getAllCampaignBanners(int campaignId) {
		return (int[][]) PromotionsService.getCampaignField(campaignId, 3);
	}

	/** The banner's {id, width, height}, or null. */
	@Override
	protected Object getBanner(int campaignId, int bannerId) {
		int[][] banners = getAllCampaignBanners(campaignId);
		for (int i = 0; banners != null && i < banners.length; i++) {
			if (banners[i][BANNER_ID] == bannerId) {
				return banners[i];
			}
		}
		return null;
	}

	@Override
	public String getCampaignId(int campaignId) {
		return (String) PromotionsService.getCampaignField(campaignId, 0);
	}

	@Override
	public String getCampaignUrl(int campaignId) {
		return (String) PromotionsService.getCampaignField(campaignId, 2);
	}
}
