package norrolio.common.utils;

import android.content.Context;

import norrolio.gameconsole.controllers.impl.RedirectToMarketViewControllerImpl;
import norrolio.gameconsole.views.IRedirectToMarketView;
import norrolio.gameconsole.views.impl.RedirectToMarketView;

/**
 * A minimal injector: hands out a new instance of a bound type, made for the given context.
 */
public final class MoDi {

	private final Context mContext;

	private MoDi(Context context) {
		mContext = context;
	}

	public static MoDi getInjector(Context context) {
		return new MoDi(context);
	}

	public <T> T getInstance(Class<T> type) {
		if (type == IRedirectToMarketView.class) {
			return type.cast(new RedirectToMarketView());
		}
		if (type == RedirectToMarketViewControllerImpl.class) {
			return type.cast(new RedirectToMarketViewControllerImpl(mContext));
		}
		throw new IllegalArgumentException("No binding for " + type.getName());
	}
}
