/*
 * Picks a promotional campaign by weighted random draw and, for a campaign, the banner whose size
 * best fits a target sprite. Subclasses supply campaign rows indexed by CAMPAIGN_ID and
 * CAMPAIGN_WEIGHT, banner rows indexed by BANNER_ID, BANNER_WIDTH and BANNER_HEIGHT, and the
 * banner objects themselves. getNextCampaignId avoids repeating the previous draw, which is kept
 * in a static field shared by all instances and cleared by resetLastCampaign. getBannerForCampaign
 * and selectRequiredBanners both rank banners through selectBannerForSprite, the second once for
 * each placeholder size scaled to the configured screen.
 */
package platforms.base;

import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntIntArrMap;
import com.norrolio.runtime.IntVector;
import com.norrolio.support.MemorySupport;

import java.util.Random;

public abstract class PromotionsManager {

	public static final int BANNER_ID				= 0;
	public static final int BANNER_WIDTH			= 1;
	public static final int BANNER_HEIGHT			= 2;	

	public static final int INVALID_CAMPAIGN_ID		= -1;
	
	protected static final int CAMPAIGN_ID			= 0;
	protected static final int CAMPAIGN_WEIGHT		= 1;

	private static final int PLACEHOLDER_PIXEL_WIDTH = 0;
	private static final int PLACEHOLDER_PIXEL_HEIGHT = 1;


	/**
	 * Static, so the no-repeat rule spans every PromotionsManager instance; INVALID_CAMPAIGN_ID
	 * means nothing was served.
	 */
	private static int myLastServedCampaign = INVALID_CAMPAIGN_ID;

	protected abstract int[][] getAllAvailableCampaigns();

	protected abstract int[][] getAllCampaignBanners(int campaignId);

	protected abstract Object getBanner(int campaignId, int bannerId);

	public static final void resetLastCampaign() {
		myLastServedCampaign = INVALID_CAMPAIGN_ID;
	}

	/**
	 * Selects the next campaign based on weighted random (ie. campaigns with higher values of CAMPAIGN_WEIGHT are more likely to be selected)
	 */
	public final int getNextCampaignId() {
		int selectedCampaign;
		int[][] campaignData = getAllAvailableCampaigns();
		if (campaignData == null || campaignData.length==0) {
			selectedCampaign = INVALID_CAMPAIGN_ID;
		} else {
			IntVector lotery = new IntVector(); //TODO avoid memory allocation every time this is called?
			for (int i=0; i<campaignData.length; i++) {				
				// Each id is pushed once per unit of weight, so with weights 3 and 1 the first id
				// fills 3 of 4 slots and is drawn with chance 3/4; a weight of zero or less adds
				// no entries.
				for (int j=0; j<campaignData[i][CAMPAIGN_WEIGHT]; j++) {
					lotery.push(campaignData[i][CAMPAIGN_ID]);
				}
			}
			int tries = 0;
			Random myRandomGenerator = new Random(System.currentTimeMillis());
			// Draws again, up to 10 times in all, while the pick equals the campaign served last
			// time.
			do {
				selectedCampaign = lotery.get(myRandomGenerator.nextInt(lotery.getSize()));
				tries++;
			} while (selectedCampaign == myLastServedCampaign && tries < 10);
			
			if (selectedCampaign == myLastServedCampaign) { // A new ramdom campaign that is != from the last served could not be selected... just return invalid id
				selectedCampaign = INVALID_CAMPAIGN_ID;
			}
		}
		// An invalid result is stored too, so the call after a failed draw may again return any
		// campaign.
		myLastServedCampaign = selectedCampaign;
		return selectedCampaign;
	}
	
	public abstract String getCampaignId(int campaignId);

	
	public abstract String getCampaignUrl(int campaignId);
	
	public Object getBannerForCampaign(int campaignId, int widthPix, int heightPix) {
		int[] result = selectBannerForSprite(widthPix, heightPix, getAllCampaignBanners(campaignId));
		return (result == null ? null : getBanner(campaignId, result[BANNER_ID]));
	}
	
	private final int[] selectBannerForSprite(int spriteWidthPix, int spriteHeightPix, int[][] campaignAllBanners) {
		int[] bestBanner = null;
		if (campaignAllBanners == null || campaignAllBanners.length==0) {
			bestBanner = null;
		} else {
			// The strict comparison below keeps the earliest banner among equally distorted ones;
			// null or empty input returns null.
			int bestStretchDistortion = Integer.MAX_VALUE; 
			for (int i=0; i<campaignAllBanners.length; i++) {
				int currentDistortion = SuperMath.measureStretchDistortion(
						spriteWidthPix, spriteHeightPix, campaignAllBanners[i][BANNER_WIDTH], campaignAllBanners[i][BANNER_HEIGHT]);
				if (currentDistortion < bestStretchDistortion) {
					bestBanner = campaignAllBanners[i];
					bestStretchDistortion = currentDistortion;
				}
			}
		}
		return bestBanner;
	}

	
	/**
	 * Selects the banners that best fit each of the possible sizes of the placeholders in Variables.__arraydataInt2D[100]. 
	 * @return An array of arrays with banner info: 1st [BANNER_ID] ; 2nd [BANNER_WIDTH] ; 3rd [BANNER_HEIGHT]
	 * @throws IllegalStateException If the current graphic configuration is unknown
	 */
	protected final int[][] selectRequiredBanners(int[][] availableBanners) throws IllegalStateException {
		int[][] requiredPlaceholders = Variables.__arraydataInt2D[100];
		IntIntArrMap bannerMap = new IntIntArrMap(MemorySupport.IntMemory);

		try {Configuration.loadConfiguration();} catch (Exception e) {}
		// The loaded screen width and height are scaled by fixed integer ratios; the long literals
		// keep the products from overflowing int before the division.
		int widthPer1000Scale = (int)(Configuration.getLastScreenWidth() * 8294400L / 2304000L);
		int heightPer1000Scale = (int)(Configuration.getLastScreenHeight() * 8294400L / 1382400L);

		if (widthPer1000Scale == 0 || heightPer1000Scale == 0) {
			throw new IllegalStateException();
		}
		for (int i=0; i<requiredPlaceholders.length; i++) {
			// Each placeholder's width and height are multiplied by the matching scale, then
			// passed through Defines.unPrecise to give the sprite size to match.
			int sourceWidthPix = Defines.unPrecise(requiredPlaceholders[i][PLACEHOLDER_PIXEL_WIDTH]*widthPer1000Scale);
			int sourceHeightPix = Defines.unPrecise(requiredPlaceholders[i][PLACEHOLDER_PIXEL_HEIGHT]*heightPer1000Scale);
			int[] banner = selectBannerForSprite(sourceWidthPix, sourceHeightPix, availableBanners);			
			if (banner != null) {
				// Packs width above height, e.g. 320x50 gives 320*65536+50 = 20971570, so
				// placeholders that pick the same banner size share one map entry.
				int key = banner[BANNER_WIDTH]*65536 + banner[BANNER_HEIGHT];
				bannerMap.put(key, banner);
			}
		}
		// Stays null when no placeholder found a banner, for example when availableBanners is null
		// or empty.
		int[][] result = null;
		if (bannerMap.size() > 0) {			
			result = new int[bannerMap.size()][];
			GenericIterator<int[]> bannerIter = bannerMap.values();
			int i = 0;
			while (bannerIter.hasNext() ) {
				result[i] = bannerIter.next();
				i++;
			}
		}
		return result;
	}
}
