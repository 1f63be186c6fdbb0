/*
 * Reads the resize parameters from an MRAID command and passes them to the view's display
 * controller, replacing a non-positive width or height with the controller's default.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class ResizeCommand
  extends MraidCommand
{
  public ResizeCommand(Map<String, String> params, LVDOMraidView view)
  {
    super(params, view);
  }
  
  @Override
  public final void execute()
  {
    int width = getInt("w");
      LVDOAdUtil.log("mraid", "width in resize: " + width);
    int height = getInt("h");
    int x = getInt("x");
    int y = getInt("y");
    String closePosition = getString("customClosePosition");
    getBoolean("allowOffscreen");
      LVDOAdUtil.log("mraid", "height in resize: " + height);
    String url = getString("url");    
    int resizeWidth = width;
    // For example, w=0 becomes defaultWidth; x, y and the close position are passed on unchanged.
    if (width <= 0) {
      resizeWidth = this.mraidView.getDisplayController().defaultWidth;
    }
    int resizeHeight = height;
    if (height <= 0) {
      resizeHeight = this.mraidView.getDisplayController().defaultHeight;
    }
    this.mraidView.getDisplayController().resize(url, resizeWidth, resizeHeight, x, y, closePosition);
  }
}
