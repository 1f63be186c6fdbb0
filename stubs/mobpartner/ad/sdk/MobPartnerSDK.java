/*
 * Stand-in for the MobPartner ad network SDK's install-referrer handling. It records nothing.
 */
package mobpartner.ad.sdk;

import android.content.Context;
import android.content.Intent;

public class MobPartnerSDK {

	public void onReceive(Context context, Intent intent) {
	}
}
