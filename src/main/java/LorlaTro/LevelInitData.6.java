package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import static LorlaTro.tools.Variables.groupElementIndex;
import static LorlaTro.tools.Variables.__arraydataShort;
import static LorlaTro.tools.Variables.__arraydataInt;
import static LorlaTro.tools.Variables.__arraydataInt2D;

/**
 * Maps numeric sprite type ids from level data to fully built sprites. It keeps no state of its
 * own apart from the shared myManager.
 */
public final class LevelInitData implements SpriteFactory {
	/**
	 * Менеджер, в который добавляются создаваемые спрайты
	 */
	private static GameManager myManager;

        /**
         * Builds the sprite for one type id, appends it to myManager and returns it. positionX,
         * positionY, positionZ, isStatic and initialAnimation pass through unchanged on every
         * branch. Only the data index, the four numeric arguments and the optional init block
         * differ from type to type. When addInitActions is false, the sprite keeps whatever
         * CreateAnimatable and append give it, and none of the per-type properties below are set.
         */
        @Override
        public BasicSprite createAnimatableSprite(int type, int positionX, int positionY, int positionZ, boolean isStatic, int initialAnimation, boolean addInitActions)
        {
            // The sprite currently held in the shared groupElementIndex is saved here and put back
            // at 564. Code that is already working on a sprite can then call this factory, even
            // from inside a group, without losing its own current element. Keep the save and the
            // restore paired whenever a new path is added.
            BasicSprite RemSpr = groupElementIndex;
            // Cleared before the switch, so groupElementIndex refers only to the sprite created in
            // this call, never to one left over from the caller.
            groupElementIndex = null;
            // Each case passes its own type number twice: once to CreateAnimatable and once
            // through mySpriteTypeId at 563. If a case number is changed, the literal inside its
            // CreateAnimatable call must change with it, or the two values will disagree. The
            // order of the cases has no effect.
            switch (type) {
                case 255:
                    // The shape of every branch: CreateAnimatable is given an entry of
                    // __arraydataShort chosen per type, the type id, the start animation, four
                    // fixed integers, the position, an optional __arraydataInt entry (null here)
                    // and isStatic. The sprite it returns is appended to myManager, and the result
                    // of append becomes the current element. myManager must already be set before
                    // any call, because every branch dereferences it.
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[12], 255, initialAnimation, 86400, 28800, 0, 14400, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 258:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[11], 258, initialAnimation, 20160, 20160, 8640, 8640, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 263:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[9], 263, initialAnimation, 610560, 316800, 282240, 305280, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 265:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[8], 265, initialAnimation, 509760, 331200, 239040, 305280, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 264:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[6], 264, initialAnimation, 86400, 28800, 0, 14400, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 261:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[7], 261, initialAnimation, 1166400, 51840, 0, 25920, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 257:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[220], 257, initialAnimation, 509760, 331200, -57600, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 243:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[214], 243, initialAnimation, 60480, 60480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 244:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[215], 244, initialAnimation, 83520, 83520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 245:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[216], 245, initialAnimation, 123840, 123840, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 236:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[114], 236, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 235:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[113], 235, initialAnimation, 590400, 590400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 274:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[237], 274, initialAnimation, 149760, 149760, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 232:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[218], 232, initialAnimation, 259200, 218880, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 275:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[0], 275, initialAnimation, 1126080, 262080, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 273:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[1], 273, initialAnimation, 417600, 417600, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 271:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[2], 271, initialAnimation, 797760, 181440, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 269:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[135], 269, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 253:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[15], 253, initialAnimation, 293760, 109440, 221760, 80640, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 252:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[16], 252, initialAnimation, 97920, 103680, 48960, 51840, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 254:
                    // Types that pass an __arraydataInt entry instead of null are the same types
                    // that call myCanvasManager.initParams below. Several types share one entry,
                    // for example __arraydataInt[5] and __arraydataInt[1], but each type uses its
                    // own __arraydataInt2D row.
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[22], 254, initialAnimation, 1359360, 1117440, 748800, 555840, positionX, positionY, positionZ, __arraydataInt[4], isStatic));
                    // Init actions run only after append, because they write through
                    // groupElementIndex and that holds the appended sprite. If this were moved
                    // before append, it would act on the null set at 20.
                    if (addInitActions) {
                        // myCanvasManager is used without a null check. It is reached only on
                        // branches that passed a non-null __arraydataInt entry to
                        // CreateAnimatable.
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[8]);
                    }
                    break;
                case 249:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[21], 249, initialAnimation, 907200, 296640, 267840, 89280, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 242:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[108], 242, initialAnimation, 218880, 103680, 109440, 51840, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 234:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[145], 234, initialAnimation, 218880, 178560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 227:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[79], 227, initialAnimation, 149760, 135360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 223:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[110], 223, initialAnimation, 673920, 155520, 334080, 77760, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 222:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[156], 222, initialAnimation, 155520, 155520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 218:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[51], 218, initialAnimation, 334080, 115200, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[16]);
                    }
                    break;
                case 217:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[61], 217, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[8], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[22]);
                    }
                    break;
                case 216:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[33], 216, initialAnimation, 2304000, 993600, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        // Type 216 seeds two NumProp slots with the same value and passes no
                        // __arraydataInt entry, so it sets only these numbers and does not call
                        // initParams.
                        groupElementIndex.NumProp[3] = 259200;
                        groupElementIndex.NumProp[4] = 259200;
                    }
                    break;
                case 211:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[32], 211, initialAnimation, 578880, 288000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 209:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[31], 209, initialAnimation, 2131200, 1232640, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 208:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[29], 208, initialAnimation, 144000, 144000, 69120, 69120, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 207:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[30], 207, initialAnimation, 2304000, 1382400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 206:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[19], 206, initialAnimation, 478080, 178560, 60480, 51840, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 204:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[50], 204, initialAnimation, 334080, 115200, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[15]);
                    }
                    break;
                case 202:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[49], 202, initialAnimation, 334080, 115200, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[14]);
                    }
                    break;
                case 200:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[53], 200, initialAnimation, 1002240, 11520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 199:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[56], 199, initialAnimation, 506880, 138240, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[19]);
                    }
                    break;
                case 197:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[55], 197, initialAnimation, 506880, 138240, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[18]);
                    }
                    break;
                case 196:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[52], 196, initialAnimation, 725760, 172800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 190:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[36], 190, initialAnimation, 950400, 506880, 244800, 385920, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[10]);
                    }
                    break;
                case 191:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[34], 191, initialAnimation, 342720, 342720, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 189:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[35], 189, initialAnimation, 270720, 155520, 135360, 77760, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 188:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[37], 188, initialAnimation, 1146240, 544320, 573120, 270720, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 187:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[41], 187, initialAnimation, 2304000, 1382400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 183:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[47], 183, initialAnimation, 1255680, 1048320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 182:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[46], 182, initialAnimation, 518400, 112320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 181:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[45], 181, initialAnimation, 195840, 328320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 180:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[43], 180, initialAnimation, 77760, 69120, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 179:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[44], 179, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[7], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[12]);
                    }
                    break;
                case 175:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[149], 175, initialAnimation, 328320, 259200, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 174:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[127], 174, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 173:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[126], 173, initialAnimation, 590400, 590400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 172:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[25], 172, initialAnimation, 495360, 97920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 169:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[159], 169, initialAnimation, 172800, 1180800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 168:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[160], 168, initialAnimation, 296640, 296640, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 170:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[147], 170, initialAnimation, 276480, 262080, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 166:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[217], 166, initialAnimation, 264960, 195840, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 163:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[24], 163, initialAnimation, 1059840, 457920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 162:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[122], 162, initialAnimation, 230400, 282240, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 161:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[26], 161, initialAnimation, 360000, 360000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 160:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[123], 160, initialAnimation, 264960, 264960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 158:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[78], 158, initialAnimation, 66240, 69120, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 157:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[72], 157, initialAnimation, 187200, 216000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 156:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[118], 156, initialAnimation, 524160, 547200, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 155:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[83], 155, initialAnimation, 120960, 190080, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 154:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[137], 154, initialAnimation, 1440000, 711360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 151:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[74], 151, initialAnimation, 190080, 192960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 148:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[155], 148, initialAnimation, 385920, 184320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 149:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[80], 149, initialAnimation, 250560, 184320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 147:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[138], 147, initialAnimation, 590400, 636480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 146:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[27], 146, initialAnimation, 126720, 126720, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 145:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[136], 145, initialAnimation, 593280, 420480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 143:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[221], 143, initialAnimation, 172800, 167040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 140:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[28], 140, initialAnimation, 138240, 109440, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 139:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[85], 139, initialAnimation, 285120, 276480, 0, 0, positionX, positionY, positionZ, __arraydataInt[13], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[35]);
                    }
                    break;
                case 134:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[82], 134, initialAnimation, 135360, 138240, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 130:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[67], 130, initialAnimation, 342720, 342720, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 129:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[88], 129, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 128:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[68], 128, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[26]);
                    }
                    break;
                case 127:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[66], 127, initialAnimation, 138240, 132480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 126:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[87], 126, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 124:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[89], 124, initialAnimation, 86400, 92160, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 121:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[60], 121, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 118:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[166], 118, initialAnimation, 201600, 120960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        // Several types, including 116, 117, 118 and 94, set NumProp[10] to the
                        // same 2160. Others use 720, 1152 or 1728. The slot index must stay within
                        // the size of the NumProp array that BasicSprite gives the sprite.
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                case 117:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[165], 117, initialAnimation, 460800, 207360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                case 116:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[164], 116, initialAnimation, 348480, 299520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                case 114:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[120], 114, initialAnimation, 213120, 97920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 113:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[63], 113, initialAnimation, 135360, 138240, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 111:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[86], 111, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 109:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[91], 109, initialAnimation, 172800, 167040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 108:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[107], 108, initialAnimation, 840960, 28800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 106:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[90], 106, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 105:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[42], 105, initialAnimation, 1244160, 1100160, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 104:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[62], 104, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[23]);
                    }
                    break;
                case 102:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[111], 102, initialAnimation, 184320, 120960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 99:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[115], 99, initialAnimation, 567360, 682560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        // For 99 and 98, NumProp[11] and NumProp[10] are each written once. Their
                        // order does not matter, because the two writes touch different slots.
                        groupElementIndex.NumProp[11] = 2880;
                        groupElementIndex.NumProp[10] = 720;
                    }
                    break;
                case 98:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[116], 98, initialAnimation, 218880, 351360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[11] = 2880;
                        groupElementIndex.NumProp[10] = 1152;
                    }
                    break;
                case 97:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[167], 97, initialAnimation, 1365120, 328320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 1152;
                    }
                    break;
                case 96:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[117], 96, initialAnimation, 1152000, 256320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 1728;
                    }
                    break;
                case 94:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[163], 94, initialAnimation, 599040, 512640, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                case 92:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[151], 92, initialAnimation, 103680, 103680, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 91:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[150], 91, initialAnimation, 103680, 115200, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 90:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[131], 90, initialAnimation, 92160, 112320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 89:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[153], 89, initialAnimation, 204480, 239040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 88:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[154], 88, initialAnimation, 213120, 97920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 86:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[132], 86, initialAnimation, 619200, 276480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 87:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[73], 87, initialAnimation, 178560, 192960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 83:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[236], 83, initialAnimation, 313920, 322560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 25:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[186], 25, initialAnimation, 253440, 253440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        // Here a NumProp value is written before initParams runs. Branches 25, 30,
                        // 31 and 33 all follow this order, so initParams sees the new NumProp[1]
                        // if it reads that slot.
                        groupElementIndex.NumProp[1] = 8640;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[74]);
                    }
                    break;
                case 27:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[187], 27, initialAnimation, 973440, 1307520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 23:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[185], 23, initialAnimation, 858240, 846720, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[73]);
                    }
                    break;
                case 22:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[184], 22, initialAnimation, 417600, 247680, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 29:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[189], 29, initialAnimation, 172800, 167040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 33:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[193], 33, initialAnimation, 299520, 299520, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 5760;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[77]);
                    }
                    break;
                case 32:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[192], 32, initialAnimation, 299520, 299520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 11520;
                    }
                    break;
                case 31:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[191], 31, initialAnimation, 253440, 247680, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 17280;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[76]);
                    }
                    break;
                case 30:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[190], 30, initialAnimation, 610560, 167040, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 14400;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[75]);
                    }
                    break;
                case 58:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[168], 58, initialAnimation, 930240, 241920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 28:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[188], 28, initialAnimation, 668160, 1091520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 46:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[206], 46, initialAnimation, 328320, 541440, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 51:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[211], 51, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 57:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[162], 57, initialAnimation, 224640, 106560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 45:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[205], 45, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[88]);
                    }
                    break;
                case 50:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[210], 50, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 9:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[172], 9, initialAnimation, 2304000, 1382400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 93:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[157], 93, initialAnimation, 483840, 489600, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 59:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[143], 59, initialAnimation, 1244160, 1100160, 0, 0, positionX, positionY, positionZ, __arraydataInt[7], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[65]);
                    }
                    break;
                // Type -2 matches a case but creates no sprite, so it does not take the default
                // return.
                case -2:
                    break;
                case 4:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[144], 4, initialAnimation, 313920, 322560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 11:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[13], 11, initialAnimation, 1094400, 360000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 14:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[176], 14, initialAnimation, 1166400, 51840, 0, 25920, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 15:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[177], 15, initialAnimation, 610560, 322560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 52:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[38], 52, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 55:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[161], 55, initialAnimation, 492480, 236160, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 144:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[158], 144, initialAnimation, 244800, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 165:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[23], 165, initialAnimation, 201600, 201600, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[9]);
                    }
                    break;
                case 171:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[125], 171, initialAnimation, 504000, 244800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 176:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[69], 176, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[27]);
                    }
                    break;
                case 213:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[59], 213, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // An unknown type creates nothing and returns null. Callers must check for null
                // before they use the result.
                default:
                    return null;
            }
            // groupElementIndex still points at the new sprite here, so it is copied out before
            // the caller's value is restored on the next lines.
            BasicSprite Result = groupElementIndex;
            // The type id is stamped after creation on every branch that reaches this point, even
            // though CreateAnimatable already received the same number. Code that reads
            // mySpriteTypeId sees the value the caller asked for.
            Result.mySpriteTypeId = type;
            // This restores the caller's current element. Result, not groupElementIndex, is what
            // leaves this method.
            groupElementIndex = RemSpr;
            return Result;
        }
}
