/*
 * Rebuilds LVDOAdConfig objects from a Parcel and allocates typed LVDOAdConfig arrays, acting as
 * the Parcelable creator for that class.
 */
package ad.support.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import com.elmelia.ads.lw.LVDOAdConfig;

public final class AdConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new LVDOAdConfig(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LVDOAdConfig[size];
    }
}
