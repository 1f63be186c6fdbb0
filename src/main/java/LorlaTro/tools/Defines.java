/*
 * Fixed-point coordinate helpers and game-wide static state. Values are held in units of
 * PRECISION, where 2880 equals one whole unit; unPrecise rounds them back, and preciseFraction
 * gives the part left over. updateLogicalToInternalRatios must run after
 * AbstractCanvas.InternalWidth and InternalHeight are set, because the logical/internal
 * conversions read the ratios it stores, and those ratios are 0 until then. internalToScreen and
 * screenToInternal write into caller-supplied arrays laid out by the TRANS_ indices, and they
 * depend on TargetGraphics being set.
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;

import com.norrolio.render.Graphics;

public final class Defines
{
  public static final int FIRST_GAME_LEVEL = 2;
  public static final int MAIN_MENU_LEVEL = 2;

  public static final boolean HAS_MAIN_MENU = false;

  //Indices into the result array of the screen transformations
  public static final int TRANS_X = 0;
  public static final int TRANS_Y = 1;
  public static final int TRANS_W = 2;
  public static final int TRANS_H = 3;
  public static final int TRANS_AUX_W = 4;
  public static final int TRANS_AUX_H = 5;

  //Basic action update rates.
  public static final int UPDATE_RATE = 1000;
  public static final int JUMP_UPDATE_RATE_SQAURED = 1 * 1000 * 1000;
  public static final int JUMP_UPDATE_RATE = 1000;

  public static final int DIP = 160;

  public static final int INVALID_SPRITE_NUMBER = 0;
  public static final int PRECISION = 2880;
  /**
   * 2880 * 2880 = 8,294,400 is computed in int before widening to long, and it fits within the int
   * range.
   */
  public static final long PRECISION_SQUARED = PRECISION * PRECISION;

  public static final int unPrecise(long val)
  {
    return (int)(unPreciseLong(val));
  }

  /**
   * Rounds half away from zero: 4320 gives (4320 + 1440) / 2880 = 2, -4320 gives -2, and 1439
   * gives 0. Zero takes the negative branch and still yields 0.
   */
  public static final long unPreciseLong(long val)
  {
    return val > 0 ? (val + PRECISION / 2) / PRECISION : (val - PRECISION / 2) / PRECISION;
  }

  /**
   * Remainder of SuperMath.abs(val) divided by PRECISION, so 4321 gives 1.
   */
  public static final int preciseFraction(long val)
  {
    return (int)(SuperMath.abs(val) % PRECISION);
  }

  /**
   * Zero until updateLogicalToInternalRatios runs; internalToLogicalX and internalToLogicalY
   * multiply by these.
   */
  public static int LogicalToInternalWidthRatio  = 0;
  public static int LogicalToInternalHeightRatio = 0;

  /**
   * Internal size * PRECISION / logical size, kept as long; logicalToInternalX and
   * logicalToInternalY multiply by these.
   */
  public static long InternalToLogicalWidthRatio  = 0;
  public static long InternalToLogicalHeightRatio = 0;

  public static int SpriteCounter = 0;

  public static boolean KeysEnabled = true;
  public static int KeyMask = 0;
  public static int UpcomingKeyMask = 0;

  /**
   * While this is null, both coordinate conversions write 0 to entries 0 and 1 and return early.
   */
  public static Graphics TargetGraphics = null;
  public static boolean showHighScores = false;
  public static int hasWallet = 0;
  public static int isPlayscapeCompatible = 0;
  public static int isPlayscapeInstalled = 0;

  public static final void internalToScreen(int aResult[], int aX, int aY, boolean aAddScreenData)
  {
    internalToScreen(aResult, aX, aY, 0, 0, aAddScreenData);
  }

  public static String COMPILATION_GUID = "c3c79b8a-72a5-4ca3-94fd-d6f2dc3f280e";

  /**
   * Needs an array of at least four entries. With no TargetGraphics, only entries 0 and 1 are
   * zeroed, and entries 2 and 3 keep their old values. Otherwise the draw offset is added only
   * when aAddScreenData is true.
   */
  public static final void internalToScreen(int aResult[], int aX, int aY, int aWidth, int aHeight, boolean aAddScreenData)
  /**
   * Result is stored into array
   * aResult[0] = screen x
   * aResult[1] = screen y
   * aResult[2] = screen dest width
   * aResult[3] = screen dest height
   */
  {
    if (TargetGraphics == null)
    {
      aResult[0] = 0; 
      aResult[1] = 0;
      return;
    }
    aResult[0] = aX; 
    aResult[1] = aY;
    aResult[2] = aWidth;
    aResult[3] = aHeight;

    if (aAddScreenData)
    {
      aResult[0] += TargetGraphics.getDrawOffsetX();
      aResult[1] += TargetGraphics.getDrawOffsetY();
    }
  }

  /**
   * Needs six entries; entries 4 and 5 are written even when TargetGraphics is null.
   */
  public static final void internalToScreen(int aResult[], int aX, int aY, int aWidth, int aHeight, int aRotatedWidth, int aRotatedHeight, boolean aAddScreenData)
  {
    internalToScreen(aResult, aX, aY, aWidth, aHeight, aAddScreenData);
    
    aResult[TRANS_AUX_W] = aRotatedWidth;
    aResult[TRANS_AUX_H] = aRotatedHeight;
  }
  
  /**
   * The rotated size goes into the TRANS_W and TRANS_H slots, not the aux slots.
   */
  public static final void internalToScreenRotatedSize(int aResult[], int aX, int aY, int aRotatedWidth, int aRotatedHeight, boolean aAddScreenData)
  {
    internalToScreen(aResult, aX, aY, aRotatedWidth, aRotatedHeight, aAddScreenData);
  }
  
  //Result of screenToInternal(aX, aY, aW, aH): [0] = internal x, [1] = internal y
  public static final int[] TransformedCoords = new int[2];

  public static final void screenToInternal(int aX, int aY, int aW, int aH)
  {
    screenToInternal(TransformedCoords, aX, aY, aW, aH);
  }

  /**
   * Scales by PRECISION over the canvas scale ratio, then subtracts the draw offset. With a ratio
   * of 5760 and no offset, x = 200 gives 200 * 2880 / 5760 = 100.
   */
  public static final void screenToInternal(int aResult[], int aX, int aY, int aW, int aH)
  {
    if (TargetGraphics == null)
    {
      aResult[0] = 0; 
      aResult[1] = 0;
      return;
    }
    aResult[0] = aX; 
    aResult[1] = aY;

    aResult[0] = aResult[0] * PRECISION / BasicCanvas.ScreenDrawingScaleRatioX;
    aResult[1] = aResult[1] * PRECISION / BasicCanvas.ScreenDrawingScaleRatioY;

    aResult[0] -= TargetGraphics.getDrawOffsetX();
    aResult[1] -= TargetGraphics.getDrawOffsetY();
  }

  /**
   * Divides by InternalWidth and InternalHeight, so both must be non-zero. For InternalWidth 400:
   * LogicalToInternalWidthRatio = 2880 * 800 / 400 = 5760, and InternalToLogicalWidthRatio = 400 *
   * 8,294,400 / 2,304,000 = 1440.
   */
  public static final void updateLogicalToInternalRatios()
  {
    //the logical space is 800 x 480 scaled by PRECISION
    LogicalToInternalWidthRatio  = PRECISION * 800 / AbstractCanvas.InternalWidth;
    LogicalToInternalHeightRatio = PRECISION * 480 / AbstractCanvas.InternalHeight;

    InternalToLogicalWidthRatio  = AbstractCanvas.InternalWidth * PRECISION_SQUARED / (PRECISION * 800L);
    InternalToLogicalHeightRatio = AbstractCanvas.InternalHeight * PRECISION_SQUARED / (PRECISION * 480L);
  }

  /**
   * Int multiplication by the stored ratio: with a ratio of 5760, x = 100 gives 576,000, which is
   * 200 logical units at PRECISION.
   */
  public static final int internalToLogicalX(int aX)
  {
    return LogicalToInternalWidthRatio * aX;
  }

  public static final int internalToLogicalY(int aY)
  {
    return LogicalToInternalHeightRatio * aY;
  }

  /**
   * Reverses internalToLogicalX: with a ratio of 1440, 576,000 * 1440 / 8,294,400 = 100. aCeil
   * adds PRECISION - 1 before the truncating division.
   */
  public static final int logicalToInternalX(int aX, boolean aCeil)
  {
    if (aCeil)
    {
      aX += PRECISION - 1;
    }
    return (int)(aX * InternalToLogicalWidthRatio / (long)(PRECISION * PRECISION));
  }

  public static final int logicalToInternalY(int aY, boolean aCeil)
  {
    if (aCeil)
    {
      aY += PRECISION - 1;
    }
    return (int)(aY * InternalToLogicalHeightRatio / (long)(PRECISION * PRECISION));
  }

  /**
   * Rounds up for positive x: 101 pixels at 320 dpi gives (16,160 + 319) / 320 = 51.
   * AbstractCanvas.DPI must be non-zero.
   */
  public static int toDip(int x)
  {
     int aDpi = AbstractCanvas.DPI;
     return (x * Defines.DIP + aDpi - 1) / aDpi;
  }

  /**
   * Rounds up for positive x: 50 dip at 240 dpi gives (12,000 + 159) / 160 = 75.
   */
  public static int fromDip(int x)
  {
     int aDpi = AbstractCanvas.DPI;
     return (x * aDpi + Defines.DIP - 1) / Defines.DIP;
  }

  public static int LAST_RENDER_FPS = 0;
  public static int LAST_LOGIC_FPS = 0;

  /**
   * True when both are null, or when both are non-null and o.equals(o2) holds; exactly one null
   * gives false. The first comparison parses as (o == null) == (o2 == null).
   */
  public static final boolean isNullOrEquals(Object o, Object o2)
  {
      return o == null == (o2 == null) && (o == null || o.equals(o2));
  }
    
}
