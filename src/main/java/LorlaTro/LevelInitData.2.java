package LorlaTro;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.SpriteCollection;

/**
 * Holds per-group tear-down for sprites. Each group number selects a fixed set of InstProp slots
 * that contain SpriteCollection objects.
 */
public final class LevelInitData implements SpriteFactory {

    // Clears the instance-property slots that a sprite of the given group holds and returns
    // each collection to the pool.
    public static final void disposeOfSpriteVariables(short type, BasicSprite sprite) {
      // make sure to set the instance property reference to null!

      switch (type) {
        // Each case lists the only InstProp indices released for that group. A slot that is not
        // listed here keeps its collection and is never returned to the pool. The index list for a
        // group has to match the slots that group's sprites actually hold.
        case 1:
          // The collection is read into a local first because the slot is nulled on the next line,
          // and both later calls still need the reference.
          SpriteCollection instProp1 = sprite.InstProp[7];
          // The slot is cleared before its collection is emptied and pooled, so the sprite never
          // keeps a reference to a collection that the pool may hand to another owner.
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          // Recycling comes after disposeOfInstanceProperty, so the collection goes back to the
          // pool only once its contents have been dealt with. Swapping these two calls would let a
          // pooled collection be handed out while it still holds entries.
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 4 releases three separate slots, and each slot goes through the same read, null,
        // dispose and recycle steps. A slot left out of this list would not be released.
        case 4:
          instProp1 = sprite.InstProp[6];
          sprite.InstProp[6] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          // The local variable is reused for every slot in this case, so it must be reassigned
          // from the next slot before that slot is nulled. Otherwise an already recycled
          // collection would be disposed and pooled a second time.
          instProp1 = sprite.InstProp[8];
          sprite.InstProp[8] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[12];
          sprite.InstProp[12] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          break;
        // Several groups, such as 10, 19 and 59, each release only slot 1. Their cases are kept
        // separate, so one group's slot list can change without affecting the others.
        case 10:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 11:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 14:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 19:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 47:
          instProp1 = sprite.InstProp[6];
          sprite.InstProp[6] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 58:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 59:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 60:
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 61:
          // Group 61 releases the even slots 24 through 32, five collections in all. The odd slots
          // in between are left untouched.
          instProp1 = sprite.InstProp[24];
          sprite.InstProp[24] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[26];
          sprite.InstProp[26] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[28];
          sprite.InstProp[28] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[30];
          sprite.InstProp[30] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[32];
          sprite.InstProp[32] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          break;
        // Group 62 releases slots 5, 7, 9, 11 and 23, in that order. Any slot between them that is
        // not listed is left as it is.
        case 62:
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[7];
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[9];
          sprite.InstProp[9] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[11];
          sprite.InstProp[11] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[23];
          sprite.InstProp[23] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 67 releases only slot 19. Lower slots in this group are not touched.
        case 67:
          instProp1 = sprite.InstProp[19];
          sprite.InstProp[19] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 69:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 73 releases only slot 10.
        case 73:
          instProp1 = sprite.InstProp[10];
          sprite.InstProp[10] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 77:
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 83:
          instProp1 = sprite.InstProp[8];
          sprite.InstProp[8] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 85:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 87:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[7];
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 88:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 89:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 95:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 97:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 99:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 103:
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 105:
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 108:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 112:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 119:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 120:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 122:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 123:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 125:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 131:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 139:
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 141:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 142:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 148:
          instProp1 = sprite.InstProp[6];
          sprite.InstProp[6] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 149:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 150:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 152:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 153:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 159 shares slots 5, 7, 9 and 11 with group 62, but it also releases slot 2 and
        // does not release slot 23.
        case 159:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[7];
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[9];
          sprite.InstProp[9] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[11];
          sprite.InstProp[11] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 160:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 163:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 164:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 167:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 177:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 179:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 186:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 187:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 206:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 208:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 216:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 219:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 220:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 221:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 224:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 225:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 226:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 228:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 229:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 230:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 231:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 234:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 237:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 240 releases slots 1 and 4. Slot 1 is handled first, but the two slots do not
        // depend on each other.
        case 240:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 252:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 253:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 254:
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 261:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 269 releases slots 4, 8 and 12. It overlaps group 4 on slots 8 and 12, but uses
        // slot 4 where group 4 uses slot 6.
        case 269:
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[8];
          sprite.InstProp[8] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[12];
          sprite.InstProp[12] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // This is the highest group number handled. Any type value with no case falls through the
        // switch and leaves the sprite unchanged. That includes 0 and negative short values.
        case 273:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
      }
    }
}
