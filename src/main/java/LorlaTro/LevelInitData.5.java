package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

/**
 * Sprite factory that turns a numeric sprite type code into a canvas-only sprite. Each known code
 * has a fixed size, a fixed entry in the shared data tables and a fixed set of initial parameters.
 * Codes not listed in the switch are rejected.
 */
public final class LevelInitData implements SpriteFactory {

    /**
     * Every sprite built here is appended to this manager. It is read on every known type code, so
     * it must be set before the first call that reaches a case other than -2.
     */
    private static GameManager myManager;

    // Builds a canvas-only sprite for the given sprite type code, appends it to the manager and,
    // when requested, applies the type's initial parameters. Returns null for unknown types.
    @Override
    public BasicSprite createCanvasOnlySprite(int type, int positionX, int positionY, int positionZ, boolean isStatic, boolean addInitActions) {
        // The result stays null only if the switch is left through a case that builds nothing.
        // Every other path assigns it from the shared slot after the switch.
        BasicSprite result = null;
        {
            BasicSprite auxElement = null;
            // Variables.groupElementIndex is a single shared slot that this method borrows as
            // scratch space while it builds the sprite. Its current value is saved here so it can
            // be put back before returning. A caller that is in the middle of walking a group
            // through that slot then finds it unchanged after the call.
            if (Variables.groupElementIndex != null) auxElement = Variables.groupElementIndex;
            // The slot is cleared before the switch. Each case then writes only the sprite it
            // builds, and code run by append or initParams sees that sprite rather than the
            // caller's element.
            Variables.groupElementIndex = null;
            switch (type) {
                case 5:
                    // Every case has the same shape. It creates the canvas from a short-array
                    // entry, two size values, two further values (zero for most types), the
                    // caller's position and z order, an int-array entry and the static flag. It
                    // appends the result and stores it in the shared slot. initParams runs only
                    // when addInitActions is true, so a sprite created without it is still
                    // appended and typed but skips its per-type setup.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[219], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[21], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[92]);
                    break;
                case 6:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[5], 129600, 141120, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[2], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[2]);
                    break;
                case 8:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[171], 334080, 46080, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[69]);
                    break;
                case 10:
                    // Types 10 and 240 use the same size, 28800 by 31680, and the same init
                    // parameter row, index 44. They differ only in the short-array entry, 173
                    // versus 100. A change to row 44 affects both types.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[173], 28800, 31680, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[44]);
                    break;
                case 12:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[174], 80640, 80640, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[19], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[70]);
                    break;
                case 13:
                    // This is the widest non-square size in the table: 2361600 by 576000, a ratio
                    // of 4.1 to 1.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[175], 2361600, 576000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[71]);
                    break;
                case 16:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[178], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[19], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[72]);
                    break;
                case 26:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[40], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[6], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[11]);
                    break;
                case 34:
                    // Types 34 through 43 share the 144000 by 144000 size and int-array entry 5.
                    // Each uses consecutive short-array entries, 194 to 203, and consecutive init
                    // rows, 78 to 87. A new type in this run would continue both sequences.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[194], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[78]);
                    break;
                case 35:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[195], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[79]);
                    break;
                case 36:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[196], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[80]);
                    break;
                case 37:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[197], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[81]);
                    break;
                case 38:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[198], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[82]);
                    break;
                case 39:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[199], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[83]);
                    break;
                case 40:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[200], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[84]);
                    break;
                case 41:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[201], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[85]);
                    break;
                case 42:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[202], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[86]);
                    break;
                case 43:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[203], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[87]);
                    break;
                case 48:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[208], 1077120, 1013760, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[89]);
                    break;
                case 49:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[209], 1094400, 1028160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[90]);
                    break;
                case 53:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[212], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[20], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[91]);
                    break;
                case 78:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[77], 161280, 57600, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[32]);
                    break;
                case 79:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[119], 100800, 100800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[53]);
                    break;
                case 80:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[129], 144000, 178560, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[57]);
                    break;
                case 81:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[64], 328320, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[24]);
                    break;
                case 82:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[65], 120960, 69120, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) {
                        // NumProp[21] is filled from the shared volatile value before initParams
                        // runs. The initial parameters therefore see the value current at creation
                        // time. Moving this line after initParams would let them read the old slot
                        // value instead.
                        Variables.groupElementIndex.NumProp[21] = Variables.global_intVolatile[5];
                        Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[25]);
                    }
                    break;
                case 84:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[130], 198720, 97920, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) {
                        // These three NumProp slots are set before initParams runs, so the initial
                        // parameters can read them. They are only written when addInitActions is
                        // true. A sprite created without init actions keeps whatever NumProp holds
                        // by default.
                        Variables.groupElementIndex.NumProp[4] = 80640;
                        Variables.groupElementIndex.NumProp[5] = 213120;
                        Variables.groupElementIndex.NumProp[6] = 5760;
                        Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[58]);
                    }
                    break;
                case 85:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[128], 302400, 241920, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[56]);
                    break;
                case 95:
                    // This type is tall and narrow: 57600 wide by 1382400 high, a ratio of 1 to
                    // 24.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[121], 57600, 1382400, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[54]);
                    break;
                case 103:
                    // Types 103 and 239 share the size 360000 by 144000 but use different
                    // int-array entries, 7 and 13.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[146], 360000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[66]);
                    break;
                case 107:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[152], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[18], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[68]);
                    break;
                case 110:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[224], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[23], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[95]);
                    break;
                case 112:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[133], 207360, 132480, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) {
                        // Same pattern as type 84 with different numbers: 77760, 178560 and 8640
                        // go into NumProp 4 to 6 ahead of initParams. Keep the assignments before
                        // the initParams call.
                        Variables.groupElementIndex.NumProp[4] = 77760;
                        Variables.groupElementIndex.NumProp[5] = 178560;
                        Variables.groupElementIndex.NumProp[6] = 8640;
                        Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[59]);
                    }
                    break;
                case 119:
                    // Ten types use the size 1244160 by 1100160: 119, 123, 125, 131, 159, 167,
                    // 177, 224 to 231 and 237. Each has its own short-array entry and init row.
                    // The int-array entry varies between them.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[106], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[50]);
                    break;
                case 120:
                    // Types 120 and 238 use the same size, 650880 by 172800, and int-array entry
                    // 1. They differ in the short-array entry and the init row.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[231], 650880, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[97]);
                    break;
                case 122:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[70], 1028160, 126720, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[28]);
                    break;
                case 123:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[105], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[49]);
                    break;
                case 125:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[102], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[16], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[46]);
                    break;
                case 131:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[103], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[17], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[47]);
                    break;
                case 132:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[234], 311040, 106560, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[98]);
                    break;
                case 141:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[141], 979200, 276480, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[63]);
                    break;
                case 142:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[84], 285120, 276480, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[12], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[34]);
                    break;
                case 150:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[76], 172800, 28800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[31]);
                    break;
                case 152:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[124], 167040, 167040, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[55]);
                    break;
                case 153:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[75], 250560, 115200, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[30]);
                    break;
                case 159:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[104], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[48]);
                    break;
                case 164:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[81], 28800, 28800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[12], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[33]);
                    break;
                case 167:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[101], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[45]);
                    break;
                case 177:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[57], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[9], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[20]);
                    break;
                case 186:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[226], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[24], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[96]);
                    break;
                case 192:
                    // Types 192 and 248 use the same size, 2304000 by 1382400. They differ in the
                    // short-array entry, the int-array entry (3 versus 4) and the init row (60
                    // versus 4).
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[134], 2304000, 1382400, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[60]);
                    break;
                case 194:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[223], 864000, 288000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[13], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[94]);
                    break;
                case 201:
                    // Types 201 and 203 share the size 1255680 by 1048320, which is slightly
                    // larger than the 1244160 by 1100160 group in width but smaller in height.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[54], 1255680, 1048320, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[17]);
                    break;
                case 203:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[48], 1255680, 1048320, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[13]);
                    break;
                case 205:
                    // This is one of only four types that pass non-zero values in the fourth and
                    // fifth arguments, here 705600 and 279360. The others are 246, 250 and 251.
                    // All remaining types pass 0, 0.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[20], 1414080, 561600, 705600, 279360, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[7]);
                    break;
                case 212:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[71], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[11], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[29]);
                    break;
                case 215:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[58], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[10], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[21]);
                    break;
                case 219:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[142], 1402560, 282240, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[64]);
                    break;
                case 220:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[139], 1486080, 288000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[61]);
                    break;
                case 221:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[140], 1566720, 285120, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[62]);
                    break;
                case 224:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[99], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
                    break;
                case 225:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[98], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[42]);
                    break;
                case 226:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[97], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[41]);
                    break;
                case 228:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[96], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[40]);
                    break;
                case 229:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[95], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[14], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[39]);
                    break;
                case 230:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[94], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[14], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[38]);
                    break;
                case 231:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[93], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[37]);
                    break;
                case 233:
                    // This type is narrow and tall: 23040 by 172800, a ratio of 2 to 15.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[148], 23040, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[67]);
                    break;
                case 237:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[92], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[36]);
                    break;
                case 238:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[222], 650880, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[93]);
                    break;
                case 239:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[112], 360000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[13], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[52]);
                    break;
                case 240:
                    // This case shares init parameter row 44 and its size with type 10. Keep the
                    // two in step when either is edited.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[100], 28800, 31680, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[44]);
                    break;
                case 246:
                    // The fourth argument is 0 and the fifth is 48960, which is exactly half of
                    // the 97920 height passed just before it.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[109], 815040, 97920, 0, 48960, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[51]);
                    break;
                case 248:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[14], 2304000, 1382400, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[4], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[4]);
                    break;
                case 250:
                    // The fifth argument is 34560 against a height of 95040. Unlike type 246, this
                    // is not half the height.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[17], 599040, 95040, 0, 34560, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[5]);
                    break;
                case 251:
                    // Both of the extra arguments are non-zero: 662400 and 149760, against a size
                    // of 1327680 by 299520.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[18], 1327680, 299520, 662400, 149760, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[6]);
                    break;
                case 262:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[10], 115200, 460800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[3]);
                    break;
                case 270:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[4], 1123200, 259200, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[1]);
                    break;
                case 272:
                    // This is the only type that uses int-array entry 0 and init row 0.
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[3], 1123200, 270720, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[0], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[0]);
                    break;
                // Code -2 builds no sprite. The shared slot keeps the null written just before the
                // switch.
                case -2:
                    break;
                default:
                    // Any code not listed returns null at once. Nothing is appended to the manager
                    // and mySpriteTypeId is not touched.
                    return null;
            }
            // The sprite is read back from the shared slot, not from a local variable, because
            // each case stores its result only in Variables.groupElementIndex. A new case must
            // assign that slot, or this line picks up whatever the slot holds.
            result = Variables.groupElementIndex;
            // The type id is stamped after the switch, so every listed code gets it in one place.
            // It is the caller's code as passed in, not the table indices used inside the case.
            result.mySpriteTypeId = type;
            // The caller's saved element goes back into the shared slot. It is only restored on
            // this path after the switch, not when the default branch returns early.
            Variables.groupElementIndex = auxElement;
        }
        return result;
    }
}
