/*
 * Property message that renders a placement type as placementType: 'value', using the type's
 * toString in lower case.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

final class PlacementTypeMessage extends PropertyMessage {
    private final LVDOMraidView.PlacementType placementType;

    PlacementTypeMessage(LVDOMraidView.PlacementType placementType) {
        this.placementType = placementType;
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("placementType: '");
        // A null placement type throws here, and lowercasing follows the device's default locale.
        sb.append(this.placementType.toString().toLowerCase());
        sb.append("'");
        return sb.toString();
    }
}
