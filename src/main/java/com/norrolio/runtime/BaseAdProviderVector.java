/*
 * ObjectVector of ad providers whose constructor always passes 8 to ObjectVector.
 */
package com.norrolio.runtime;

import com.norrolio.ads.BaseAdProvider;

public class BaseAdProviderVector extends ObjectVector<BaseAdProvider> {

	public BaseAdProviderVector() {
		super(8);
	}
}
