/*
 * Configures the shared sprite Variables.firstSprite from numbered cases, then makes
 * CustomEventHandler _set_ calls whose arguments are built from that configuration.
 * __partialMethod1 to __partialMethod6 each compare Variables.global_intPersistent[0] with five
 * literals 2880 apart, together covering 17280 to 100800. A match writes firstSprite.NumProp[0] to
 * [12] and sets one to three of NumProp[17] to [20] on each sprite of GameManager.groupsArray[62]
 * that passes GameManager.isVisibleToLogic. __partialMethod7 compares firstSprite.NumProp[15] with
 * 17280, 20160, 23040 or 25920 and runs a fixed list of _set_ calls whose x and y come from
 * NumProp[1], [2], [3] and Variables.global_intVolatile[0]; NumProp[1] to [3] are among the slots
 * the other six methods write. Nothing is returned, so every effect goes through static fields or
 * the _set_ calls.
 */
package LorlaTro;

import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * Declares no fields, and every member is a public static final method without parameters, so all
 * input is read from static fields of Variables, GameManager and BasicCanvas rather than passed
 * in.
 */
public class SubFunctions_1 {
/**
 * Chooses one of four call lists by the exact value of Variables.firstSprite.NumProp[15]; any
 * other value makes the method do nothing. Each call first puts its named arguments into
 * CustomEventHandler.customEventArgs and then passes the same expressions positionally to the
 * _set_ method. Because each expression is written twice, an edit to one copy needs the same edit
 * to the other to keep them equal. Apart from the trigger calls, x is NumProp[3] plus NumProp[1]
 * times k/2880, and y is global_intVolatile[0] minus NumProp[2] times k/2880, sometimes minus a
 * further 23040.
 */
public static final void __partialMethod7 ()
{
    BasicCanvas myCanvas = BasicCanvas.Canvas;
    GameManager manager = myCanvas.Manager;
    // NumProp[15] equal to 17280 runs seventeen _set_ calls, from one trigger through two coins.
    // The four tests are separate ifs, not an else-if chain, so each later test reads NumProp[15]
    // again after this block's calls have finished.
    if (Variables.firstSprite.NumProp[15] == 17280l)
    {
        // The trigger x is NumProp[1] scaled on its own, without the NumProp[3] offset that the
        // other x values add. 69120/2880 is 24, so with NumProp[1] = 28800, the value
        // __partialMethod1 assigns, x = 28800 * 69120 / 2880 = 691200. Only x is put before
        // _set_trigger__61, so any y an earlier call left in customEventArgs stays as it was.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[1] * 69120l / 2880l));
        CustomEventHandler._set_trigger__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[1] * 69120l / 2880l));

        // The pit x uses a factor of 1 (NumProp[3] + NumProp[1]), which for integer values without
        // overflow is the same as the NumProp[1] * 2880 / 2880 form used elsewhere. N is the
        // literal 20160, and no y is put for a pit call.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1]));
        CustomEventHandler.customEventArgs.put("N", 20160l);
        CustomEventHandler._set_pit__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1]), 20160l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1]));
        // The y subtracts two NumProp[2] steps and then 23040 from global_intVolatile[0]. With
        // NumProp[2] = 2880000 (the value methods 4 to 6 assign) and global_intVolatile[0] = G, y
        // = G - 2880000 * 5760 / 2880 - 23040 = G - 5783040, and the result is then cast to int.
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        // _set_acorn_diagonal__61 receives N and rise as its fourth and fifth arguments in the
        // same order they were put, here 8640 then 2880.
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1]), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l - 23040l), 8640l, 2880l);

        // The second diagonal starts four NumProp[1] steps past NumProp[3] (11520/2880 = 4). With
        // NumProp[3] = 1036800 and NumProp[1] = 28800, as __partialMethod1 sets them, x = 1036800
        // + 28800 * 4 = 1152000. Its y has factor 4, twice that of the first diagonal.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 11520l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 11520l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l - 23040l), 8640l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 17280l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        // _set_acorn_row__61 takes N but no rise, so the rise of 2880 put for the previous
        // diagonal stays in customEventArgs; this call's x factor is 7 (20160/2880) and its y
        // factor 6 (17280/2880).
        CustomEventHandler._set_acorn_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 17280l / 2880l - 23040l), 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 14400l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 11520l);
        // This row's factors are 11 for x (31680/2880) and 5 for y (14400/2880), and its N of
        // 11520 is four times the 2880 of the row before it.
        CustomEventHandler._set_acorn_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 14400l / 2880l - 23040l), 11520l);

        // From here the haystack_row calls drop the extra 23040 in y. This one uses factor 1 on
        // both axes, so x = NumProp[3] + NumProp[1] and y = global_intVolatile[0] - NumProp[2].
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        // on_shelf is the literal 2880 in every haystack_row call in this method, and it is passed
        // as the last argument after N.
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 2880l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l), 2880l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 11520l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 11520l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 2880l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 14400l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 14400l / 2880l), 2880l, 2880l);

        // Same x as the call before it (factor 7), but the y factor falls from 5 to 1 and N
        // doubles to 5760; only this haystack_row in the block has an N other than 2880.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 5760l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l), 5760l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 2880l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 40320l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 40320l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l), 2880l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 54720l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 54720l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 2880l, 2880l);

        // The nest shares x with the haystack_row just before it (factor 19, from 54720/2880) and
        // is one NumProp[2] step further from global_intVolatile[0] (y factor 4 against 3). Only x
        // and y are put, so the N and on_shelf entries from that haystack_row remain in
        // customEventArgs.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 54720l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l));
        CustomEventHandler._set_nest__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 54720l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l));

        // The cactus x factor is 9 (25920/2880) and its y factor 1, the same y as the first
        // haystack_row in this block.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 25920l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        // fork_on_haystack and fork_on_ground are 0 in every cactus call in this method. on_shelf
        // is 2880 only for this cactus; the later cactus calls put 0.
        CustomEventHandler.customEventArgs.put("fork_on_haystack", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_ground", 0l);
        CustomEventHandler._set_cactus__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 25920l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l), 2880l, 0l, 0l);

        // gold is 0 for every coin and coins_row call in this method. The two coins here sit at x
        // factors 7 and 8 and y factors 2 and 3, one step apart on each axis.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coin__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 0l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 23040l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coin__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 23040l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 0l);
    }
     // end if
    if (Variables.firstSprite.NumProp[15] == 20160l)
    {
        // NumProp[15] equal to 20160 runs nineteen _set_ calls. This is the only block that uses
        // _set_haystack_col__61, _set_shuriken__61, _set_coins_row__61 and a pipe together, and
        // its trigger keeps factor 24, the same as the 17280 block.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[1] * 69120l / 2880l));
        CustomEventHandler._set_trigger__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[1] * 69120l / 2880l));

        // The only acorn_row here has x factor 11, y factor 3 and the extra 23040 subtraction,
        // with N = 8640.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler._set_acorn_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l), 8640l);

        // This haystack_row shares x with the acorn_row above it (factor 11) but has y factor 2,
        // no 23040 term, and N = 8640.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 8640l, 2880l);

        // The two single haystack_row calls that follow both use y factor 1 and differ only in x,
        // factor 10 here (28800/2880) and 14 in the next one (40320/2880).
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l), 2880l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 40320l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 40320l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l), 2880l, 2880l);

        // A haystack_col y is global_intVolatile[0] with no NumProp[2] term, and on_shelf is 0
        // here, whereas every haystack_row call in this method puts 2880.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0]));
        CustomEventHandler.customEventArgs.put("N", 5760l);
        CustomEventHandler.customEventArgs.put("on_shelf", 0l);
        CustomEventHandler._set_haystack_col__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l), (int)(Variables.global_intVolatile[0]), 5760l, 0l);

        // The second column matches the first except for its x factor, 19 instead of 2, with the
        // same N of 5760 and on_shelf 0.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 54720l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0]));
        CustomEventHandler.customEventArgs.put("N", 5760l);
        CustomEventHandler.customEventArgs.put("on_shelf", 0l);
        CustomEventHandler._set_haystack_col__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 54720l / 2880l), (int)(Variables.global_intVolatile[0]), 5760l, 0l);

        // This haystack_row has x factor 6 and y factor 2, one step below the 8640-based y of the
        // cactus that follows it at the same x.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 2880l, 2880l);

        // This cactus shares x with the first haystack_col (factor 2) and has y factor 2, with
        // on_shelf, fork_on_haystack and fork_on_ground all 0.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("on_shelf", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_haystack", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_ground", 0l);
        CustomEventHandler._set_cactus__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 0l, 0l, 0l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("on_shelf", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_haystack", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_ground", 0l);
        CustomEventHandler._set_cactus__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 0l, 0l, 0l);

        // A y of plain global_intVolatile[0] is the same as a NumProp[2] factor of 0. This cactus
        // sits at x factor 12 (34560/2880).
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 34560l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0]));
        CustomEventHandler.customEventArgs.put("on_shelf", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_haystack", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_ground", 0l);
        CustomEventHandler._set_cactus__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 34560l / 2880l), (int)(Variables.global_intVolatile[0]), 0l, 0l, 0l);

        // Multiplying NumProp[1] by 0 makes this x exactly NumProp[3], and the division by 2880
        // then leaves 0.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 0l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler._set_shuriken__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 0l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 11520l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler._set_shuriken__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 11520l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));

        // _set_shuriken__61 takes only the sprite, x and y. The three shuriken calls sit at x
        // factors 0, 4 and 10, and this third one has y equal to global_intVolatile[0].
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0]));
        CustomEventHandler._set_shuriken__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l), (int)(Variables.global_intVolatile[0]));

        // These two coins subtract the extra 23040 in y, unlike the coins of the 17280 block. The
        // first sits at x factor 1 and y factor 2, the second at x factor 5 (14400/2880) and y
        // factor 3.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coin__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 2880l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l - 23040l), 0l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 14400l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coin__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 14400l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l), 0l);

        // This y subtracts NumProp[2] unscaled, which equals a factor of 1. The two coins_row
        // calls differ only in x, factor 11 here and 13 (37440/2880) in the next, each with N =
        // 2880 and gold 0.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coins_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 31680l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]), 2880l, 0l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 37440l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coins_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 37440l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]), 2880l, 0l);

        // The pipe x has factor 23 (66240/2880), the largest in this block, and its y factor is 3.
        // delay, times and delay_between are literals independent of NumProp; the 23040 and 25920
        // blocks repeat times and delay_between but use delay 4320000 instead of 4032000.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 66240l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("delay", 4032000l);
        CustomEventHandler.customEventArgs.put("times", 2880l);
        CustomEventHandler.customEventArgs.put("delay_between", 14400000l);
        CustomEventHandler._set_pipe__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 66240l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 4032000l, 2880l, 14400000l);
    }
     // end if
    if (Variables.firstSprite.NumProp[15] == 23040l)
    {
        // NumProp[15] equal to 23040 runs eleven _set_ calls. The trigger factor drops to 21
        // (60480/2880), so with NumProp[1] = 28800 the trigger x is 604800.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[1] * 60480l / 2880l));
        CustomEventHandler._set_trigger__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[1] * 60480l / 2880l));

        // Both pits in this block put N = 0, while the other pit calls in this method put 20160
        // and 11520. They sit at x factors 2 and 13, and like every pit they put no y.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 0l);
        CustomEventHandler._set_pit__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l), 0l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 37440l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 0l);
        CustomEventHandler._set_pit__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 37440l / 2880l), 0l);

        // This pipe has x factor 6 (17280/2880) and y factor 3. The pipe in the 25920 block uses
        // the same x factor, delay, times and delay_between, but y factor 6.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("delay", 4320000l);
        CustomEventHandler.customEventArgs.put("times", 2880l);
        CustomEventHandler.customEventArgs.put("delay_between", 14400000l);
        CustomEventHandler._set_pipe__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 4320000l, 2880l, 14400000l);

        // A cactus resting on global_intVolatile[0], at x factor 9 with on_shelf and both fork
        // values 0.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 25920l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0]));
        CustomEventHandler.customEventArgs.put("on_shelf", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_haystack", 0l);
        CustomEventHandler.customEventArgs.put("fork_on_ground", 0l);
        CustomEventHandler._set_cactus__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 25920l / 2880l), (int)(Variables.global_intVolatile[0]), 0l, 0l, 0l);

        // The nest and the coin after it share x factor 17 (48960/2880). The nest's y is
        // global_intVolatile[0], and the coin's is three NumProp[2] steps away from it.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 48960l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0]));
        CustomEventHandler._set_nest__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 48960l / 2880l), (int)(Variables.global_intVolatile[0]));

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 48960l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coin__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 48960l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 0l);

        // The four diagonals here alternate rise 2880 and 0 and step x through factors 1, 3, 7 and
        // 10. Their y factors are 1, 2, 0 and 2 with no extra 23040 term, and N is 5760 for the
        // first and 8640 for the rest.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1]));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]));
        CustomEventHandler.customEventArgs.put("N", 5760l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1]), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]), 5760l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("rise", 0l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 8640l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 8640l, 0l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l));
        // A y factor of 0 makes this y exactly global_intVolatile[0], as at the nest above.
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 0l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 0l / 2880l), 8640l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("rise", 0l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 8640l, 0l);
    }
     // end if
    if (Variables.firstSprite.NumProp[15] == 25920l)
    {
        // NumProp[15] equal to 25920 runs fourteen _set_ calls. The trigger factor is 15
        // (43200/2880), so with NumProp[1] = 34560, the value __partialMethod5 and
        // __partialMethod6 assign, x = 518400.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[1] * 43200l / 2880l));
        CustomEventHandler._set_trigger__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[1] * 43200l / 2880l));

        // This pit x is NumProp[3] with no NumProp[1] term, and N is 11520.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3]));
        CustomEventHandler.customEventArgs.put("N", 11520l);
        CustomEventHandler._set_pit__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3]), 11520l);

        // Apart from y (factor 6 here against 3 there), this pipe uses the same arguments as the
        // pipe in the 23040 block, including delay 4320000.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 17280l / 2880l));
        CustomEventHandler.customEventArgs.put("delay", 4320000l);
        CustomEventHandler.customEventArgs.put("times", 2880l);
        CustomEventHandler.customEventArgs.put("delay_between", 14400000l);
        CustomEventHandler._set_pipe__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 17280l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 17280l / 2880l), 4320000l, 2880l, 14400000l);

        // The nest sits at x factor 12 and y factor 4. The haystack_row further down reuses x
        // factor 12 with y factor 3, one step closer to global_intVolatile[0].
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 34560l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l));
        CustomEventHandler._set_nest__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 34560l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 11520l / 2880l));

        // The two coins here share x factor 10. Their y factors are 1 and then 0, so the second
        // coin's y is global_intVolatile[0] itself.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l));
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coin__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 2880l / 2880l), 0l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 0l / 2880l));
        CustomEventHandler.customEventArgs.put("gold", 0l);
        CustomEventHandler._set_coin__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 0l / 2880l), 0l);

        // This y subtracts unscaled NumProp[2], a factor of 1, and on_shelf is 2880 as in every
        // haystack_row call in the method. The next row, at x factor 5, widens N to 8640.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2]), 2880l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 14400l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 14400l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 8640l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 34560l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("on_shelf", 2880l);
        CustomEventHandler._set_haystack_row__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 34560l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l), 2880l, 2880l);

        // The five diagonals in this block all use rise 2880. The first starts at NumProp[3]
        // itself (factor 0) without the 23040 term, and the other four subtract it.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 0l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("N", 5760l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 0l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l), 5760l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 5760l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 5760l / 2880l - 23040l), 8640l, 2880l);

        // N alternates across these diagonals as 5760, 8640, 2880, 8640 and 2880, while x advances
        // through factors 0, 2, 5, 7 and 10 and y through 2, 2, 3, 3 and 5.
        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 14400l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 14400l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l), 2880l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 8640l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 20160l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 8640l / 2880l - 23040l), 8640l, 2880l);

        CustomEventHandler.customEventArgs.put("x", (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l));
        CustomEventHandler.customEventArgs.put("y", (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 14400l / 2880l - 23040l));
        CustomEventHandler.customEventArgs.put("N", 2880l);
        CustomEventHandler.customEventArgs.put("rise", 2880l);
        CustomEventHandler._set_acorn_diagonal__61(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[3] + Variables.firstSprite.NumProp[1] * 28800l / 2880l), (int)(Variables.global_intVolatile[0] - Variables.firstSprite.NumProp[2] * 14400l / 2880l - 23040l), 2880l, 2880l);
    }
     // end if
}
/**
 * Handles global_intPersistent[0] values 89280, 92160, 95040, 97920 and 100800; any other value
 * leaves every field untouched. In all five cases firstSprite.NumProp[0] to [4] get the same
 * values, and only NumProp[5] to [12] and the group 62 slots differ, so a change meant for one
 * case has to be made in that case's own block.
 */
public static final void __partialMethod6 ()
{
    BasicCanvas myCanvas = BasicCanvas.Canvas;
    GameManager manager = myCanvas.Manager;
    // The five literals differ and no body here assigns global_intPersistent, so after one case
    // matches the remaining tests fail and at most one block runs per call.
    if (Variables.global_intPersistent[0] == 89280l)
    {
        // These writes come before the group loop. Because the loop touches only NumProp[17] to
        // [20] of group 62 sprites, moving them after it would give the same final state, which
        // the 69120 case of __partialMethod4 relies on.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        // Each case takes its own iterator over GameManager.groupsArray[62]. The loop ends once
        // hasNext() returns false, so an empty group goes straight on to the NumProp[5] writes.
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            // Sprites for which isVisibleToLogic returns false are skipped and keep whatever
            // NumProp[17] to [20] they already held.
            if (GameManager.isVisibleToLogic(sprite))
            {
                // Each passing sprite is stored in Variables.groupElementIndex, and its slots are
                // then written through that field. After the loop, groupElementIndex holds the
                // last passing sprite, or its earlier value if none passed.
                Variables.groupElementIndex = sprite;
                // This case sets three slots, [20], [17] and [19], and leaves [18] as it was. The
                // other four cases of this method each set a different subset.
                Variables.groupElementIndex.NumProp[20] = 576000;
                Variables.groupElementIndex.NumProp[17] = 8640;
                Variables.groupElementIndex.NumProp[19] = 288000;
            }
        }
        // NumProp[5] to [12] are written as one eight-value row. The first three, NumProp[5] to
        // [7], are 0 in every case of this method, and this case is the only one here with a
        // nonzero NumProp[8].
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 14400;
        Variables.firstSprite.NumProp[9] = 14400;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 72000;
        Variables.firstSprite.NumProp[12] = 72000;
    }
     // end if
    if (Variables.global_intPersistent[0] == 92160l)
    {
        // Case 92160 matches the previous case in NumProp[0] to [4]; the loop below sets only
        // NumProp[18] on group sprites.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                // 57600 here is the smallest NumProp[18] this method assigns; the 95040 and 97920
                // cases raise it to 69120 and 72000.
                Variables.groupElementIndex.NumProp[18] = 57600;
            }
        }
        // The row ends 28800, 28800, 28800, 86400, with NumProp[8] back to 0.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 28800;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 28800;
        Variables.firstSprite.NumProp[12] = 86400;
    }
     // end if
    if (Variables.global_intPersistent[0] == 95040l)
    {
        // Case 95040 sets group slots [18], [17] and [20], and its row keeps NumProp[8] and [9] at
        // 0.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                // NumProp[17] becomes 11520, the same value the 97920 case uses, against 8640 in
                // the 89280 case.
                Variables.groupElementIndex.NumProp[18] = 69120;
                Variables.groupElementIndex.NumProp[17] = 11520;
                Variables.groupElementIndex.NumProp[20] = 720000;
            }
        }
        // Only the last three slots of this row are nonzero: 57600, 28800 and 100800.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 57600;
        Variables.firstSprite.NumProp[11] = 28800;
        Variables.firstSprite.NumProp[12] = 100800;
    }
     // end if
    if (Variables.global_intPersistent[0] == 97920l)
    {
        // Case 97920 sets [18], [17] and [19] on group sprites and leaves [20] unchanged.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                // NumProp[19] = 374400 is the largest [19] value this method assigns; the 89280
                // case uses 288000.
                Variables.groupElementIndex.NumProp[18] = 72000;
                Variables.groupElementIndex.NumProp[17] = 11520;
                Variables.groupElementIndex.NumProp[19] = 374400;
            }
        }
        // This row matches the 92160 case except for NumProp[12], which is 57600 here instead of
        // 86400.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 28800;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 28800;
        Variables.firstSprite.NumProp[12] = 57600;
    }
     // end if
    if (Variables.global_intPersistent[0] == 100800l)
    {
        // Case 100800 is the highest global_intPersistent[0] value handled in this class.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                // Only NumProp[20] is set, to 1008000, the largest NumProp[20] value anywhere in
                // this class.
                Variables.groupElementIndex.NumProp[20] = 1008000;
            }
        }
        // Five leading zeros, then 57600 in each of NumProp[10], [11] and [12].
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 57600;
        Variables.firstSprite.NumProp[11] = 57600;
        Variables.firstSprite.NumProp[12] = 57600;
    }
     // end if
}
/**
 * Handles 74880, 77760, 80640, 83520 and 86400 with the same five leading values as
 * __partialMethod6: NumProp[1] = 34560, NumProp[2] = 2880000, and NumProp[3] and [4] both 1152000.
 * NumProp[5] to [7] are 0 in every case of this method.
 */
public static final void __partialMethod5 ()
{
    BasicCanvas myCanvas = BasicCanvas.Canvas;
    GameManager manager = myCanvas.Manager;
    // Case 74880 sets NumProp[17] and [19] on the passing group 62 sprites and leaves [18] and
    // [20] untouched.
    if (Variables.global_intPersistent[0] == 74880l)
    {
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                // NumProp[17] = 14400 here and in the 80640 case, the largest [17] value this
                // method writes; 83520 uses 5760.
                Variables.groupElementIndex.NumProp[17] = 14400;
                Variables.groupElementIndex.NumProp[19] = 288000;
            }
        }
        // NumProp[12] reaches 144000 here, and the row starts nonzero only at NumProp[9].
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 28800;
        Variables.firstSprite.NumProp[10] = 57600;
        Variables.firstSprite.NumProp[11] = 57600;
        Variables.firstSprite.NumProp[12] = 144000;
    }
     // end if
    if (Variables.global_intPersistent[0] == 77760l)
    {
        // Case 77760 is the only one in this method with a nonzero NumProp[8], 57600.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                // NumProp[20] = 720000 and NumProp[18] = 66240; the 80640 case raises these to
                // 864000 and 69120.
                Variables.groupElementIndex.NumProp[20] = 720000;
                Variables.groupElementIndex.NumProp[18] = 66240;
            }
        }
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 57600;
        Variables.firstSprite.NumProp[9] = 43200;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 57600;
        Variables.firstSprite.NumProp[12] = 100800;
    }
     // end if
    if (Variables.global_intPersistent[0] == 80640l)
    {
        // Case 80640 sets three group slots, [20], [18] and [17], and leaves only [19] unchanged.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 864000;
                Variables.groupElementIndex.NumProp[18] = 69120;
                Variables.groupElementIndex.NumProp[17] = 14400;
            }
        }
        // NumProp[12] = 172800 is the largest NumProp[12] in this class, with the row nonzero only
        // from NumProp[10].
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 57600;
        Variables.firstSprite.NumProp[11] = 57600;
        Variables.firstSprite.NumProp[12] = 172800;
    }
     // end if
    if (Variables.global_intPersistent[0] == 83520l)
    {
        // Case 83520 sets [18], [17] and [19] on group sprites, with NumProp[19] at 432000.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[18] = 72000;
                Variables.groupElementIndex.NumProp[17] = 5760;
                Variables.groupElementIndex.NumProp[19] = 432000;
            }
        }
        // NumProp[11] and [12] are both 115200 here, while NumProp[10] is 28800.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 115200;
        Variables.firstSprite.NumProp[12] = 115200;
    }
     // end if
    if (Variables.global_intPersistent[0] == 86400l)
    {
        // Case 86400 sets only NumProp[20] on group sprites, to 720000, the same as the 77760
        // case.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 34560;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 720000;
            }
        }
        // The row ends 57600, 43200, 144000 after five zeros.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 57600;
        Variables.firstSprite.NumProp[11] = 43200;
        Variables.firstSprite.NumProp[12] = 144000;
    }
     // end if
}
/**
 * Handles 60480, 63360, 66240, 69120 and 72000. NumProp[1] is 28800 here, against 34560 in the two
 * methods above, NumProp[2] stays 2880000, and NumProp[3] is 1094400 in the first three cases and
 * 1152000 in the last two. NumProp[12] is 0 in every case.
 */
public static final void __partialMethod4 ()
{
    BasicCanvas myCanvas = BasicCanvas.Canvas;
    GameManager manager = myCanvas.Manager;
    // Case 60480 sets NumProp[17] and [18] on group sprites, and its row is nonzero from
    // NumProp[7] to [11].
    if (Variables.global_intPersistent[0] == 60480l)
    {
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1094400;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[17] = 11520;
                Variables.groupElementIndex.NumProp[18] = 57600;
            }
        }
        // NumProp[10] = 115200 is the largest value in this row, followed by 28800 and 0.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 28800;
        Variables.firstSprite.NumProp[8] = 57600;
        Variables.firstSprite.NumProp[9] = 57600;
        Variables.firstSprite.NumProp[10] = 115200;
        Variables.firstSprite.NumProp[11] = 28800;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 63360l)
    {
        // Case 63360 sets [20] and [19] on group sprites and keeps the 1094400 NumProp[3] of the
        // case above.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1094400;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 576000;
                Variables.groupElementIndex.NumProp[19] = 230400;
            }
        }
        // The row nonzero run is NumProp[8] to [11]: 86400, 72000, 86400, 43200.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 86400;
        Variables.firstSprite.NumProp[9] = 72000;
        Variables.firstSprite.NumProp[10] = 86400;
        Variables.firstSprite.NumProp[11] = 43200;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 66240l)
    {
        // Case 66240 sets three group slots: [20] = 576000, [17] = 11520 and [18] = 57600.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1094400;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 576000;
                Variables.groupElementIndex.NumProp[17] = 11520;
                Variables.groupElementIndex.NumProp[18] = 57600;
            }
        }
        // The row starts at NumProp[9] and peaks at NumProp[11] = 144000.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 72000;
        Variables.firstSprite.NumProp[10] = 72000;
        Variables.firstSprite.NumProp[11] = 144000;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 69120l)
    {
        // Case 69120 writes NumProp[3] and [4] after the group loop instead of before it. Since
        // the loop writes only slots 17 to 20 of group sprites, the end state is the same as in
        // the other cases.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 2880000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                // Here [17], [18] and [19] are set and [20] is left untouched, the reverse of the
                // 72000 case, which sets only [20].
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[17] = 11520;
                Variables.groupElementIndex.NumProp[18] = 63360;
                Variables.groupElementIndex.NumProp[19] = 259200;
            }
        }
        // NumProp[3] switches to 1152000 from this case on, after 1094400 in the three cases
        // above.
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 57600;
        Variables.firstSprite.NumProp[9] = 57600;
        Variables.firstSprite.NumProp[10] = 57600;
        Variables.firstSprite.NumProp[11] = 115200;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 72000l)
    {
        // Case 72000 sets only NumProp[20] on group sprites, to 720000.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 2880000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 720000;
            }
        }
        // NumProp[8] to [11] are all 72000 here, with the other four slots 0.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 72000;
        Variables.firstSprite.NumProp[9] = 72000;
        Variables.firstSprite.NumProp[10] = 72000;
        Variables.firstSprite.NumProp[11] = 72000;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
}
/**
 * Handles 46080, 48960, 51840, 54720 and 57600 with NumProp[2] = 5760000, twice the value of
 * methods 4 to 6. NumProp[3] alternates between 1094400 and 1152000 from case to case, and
 * NumProp[5] and [12] are 0 in every case.
 */
public static final void __partialMethod3 ()
{
    BasicCanvas myCanvas = BasicCanvas.Canvas;
    GameManager manager = myCanvas.Manager;
    // Case 46080 sets only NumProp[18] on group sprites, to 40320, the smallest [18] value in this
    // method.
    if (Variables.global_intPersistent[0] == 46080l)
    {
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 5760000;
        Variables.firstSprite.NumProp[3] = 1094400;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[18] = 40320;
            }
        }
        // NumProp[8] and [9], 115200 and 144000, are the largest values in this row, and
        // NumProp[11] and [12] are 0.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 115200;
        Variables.firstSprite.NumProp[9] = 144000;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 48960l)
    {
        // Case 48960 sets [20], [17] and [19] on group sprites and leaves [18] unchanged.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 5760000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 576000;
                Variables.groupElementIndex.NumProp[17] = 11520;
                Variables.groupElementIndex.NumProp[19] = 201600;
            }
        }
        // This row is the only one in this method with a nonzero NumProp[6], 28800.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 28800;
        Variables.firstSprite.NumProp[7] = 57600;
        Variables.firstSprite.NumProp[8] = 57600;
        Variables.firstSprite.NumProp[9] = 115200;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 51840l)
    {
        // Case 51840 sets only NumProp[18], raising it to 46080 from the 40320 of the 46080 case.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 5760000;
        Variables.firstSprite.NumProp[3] = 1094400;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[18] = 46080;
            }
        }
        // NumProp[7] to [9] are all 86400, followed by 28800 in NumProp[10].
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 86400;
        Variables.firstSprite.NumProp[8] = 86400;
        Variables.firstSprite.NumProp[9] = 86400;
        Variables.firstSprite.NumProp[10] = 28800;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 54720l)
    {
        // Case 54720 sets [18] and [19], with the same values as the [18] of the 51840 case and
        // the [19] of the 48960 case.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 5760000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[18] = 46080;
                Variables.groupElementIndex.NumProp[19] = 201600;
            }
        }
        // Only NumProp[9] and [10] are nonzero, both 144000.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 0;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 144000;
        Variables.firstSprite.NumProp[10] = 144000;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 57600l)
    {
        // Case 57600 sets only NumProp[20] on group sprites, to 576000, as the 48960 case does.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 5760000;
        Variables.firstSprite.NumProp[3] = 1094400;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 576000;
            }
        }
        // This is the only row in this method with a nonzero NumProp[11], 14400.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 14400;
        Variables.firstSprite.NumProp[8] = 86400;
        Variables.firstSprite.NumProp[9] = 86400;
        Variables.firstSprite.NumProp[10] = 86400;
        Variables.firstSprite.NumProp[11] = 14400;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
}
/**
 * Handles 31680, 34560, 37440, 40320 and 43200 with NumProp[2] = 8640000. NumProp[0] is 2880000 in
 * the first two cases and 2304000 in the rest, and NumProp[3] is 1036800 in every case except
 * 34560, which uses 1152000. NumProp[11] and [12] are 0 in all five.
 */
public static final void __partialMethod2 ()
{
    BasicCanvas myCanvas = BasicCanvas.Canvas;
    GameManager manager = myCanvas.Manager;
    // Case 31680 sets NumProp[20] and [18] on group sprites; 432000 is the only NumProp[20] value
    // this method writes.
    if (Variables.global_intPersistent[0] == 31680l)
    {
        Variables.firstSprite.NumProp[0] = 2880000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 8640000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 432000;
                Variables.groupElementIndex.NumProp[18] = 23040;
            }
        }
        // NumProp[6] to [8] climb 57600, 86400, 115200, then drop to 28800 at NumProp[9], and
        // NumProp[10] onward stay 0.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 57600;
        Variables.firstSprite.NumProp[7] = 86400;
        Variables.firstSprite.NumProp[8] = 115200;
        Variables.firstSprite.NumProp[9] = 28800;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 34560l)
    {
        // Case 34560 sets [19] and [18] on group sprites, with the same NumProp[18] of 23040 as
        // the 31680 case.
        Variables.firstSprite.NumProp[0] = 2880000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 8640000;
        Variables.firstSprite.NumProp[3] = 1152000;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[19] = 172800;
                Variables.groupElementIndex.NumProp[18] = 23040;
            }
        }
        // The row is identical to the 31680 case; only NumProp[3] and the group slots tell these
        // two cases apart.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 57600;
        Variables.firstSprite.NumProp[7] = 86400;
        Variables.firstSprite.NumProp[8] = 115200;
        Variables.firstSprite.NumProp[9] = 28800;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 37440l)
    {
        // Case 37440 sets [17] and [20] on group sprites, and is the first case in this method
        // with NumProp[0] = 2304000.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 8640000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[17] = 11520;
                Variables.groupElementIndex.NumProp[20] = 432000;
            }
        }
        // This is the only row in this method with a nonzero NumProp[5], 28800.
        Variables.firstSprite.NumProp[5] = 28800;
        Variables.firstSprite.NumProp[6] = 57600;
        Variables.firstSprite.NumProp[7] = 86400;
        Variables.firstSprite.NumProp[8] = 86400;
        Variables.firstSprite.NumProp[9] = 28800;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 40320l)
    {
        // Case 40320 sets three group slots: [17] = 8640, [19] = 172800 and [18] = 23040.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 8640000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[17] = 8640;
                Variables.groupElementIndex.NumProp[19] = 172800;
                Variables.groupElementIndex.NumProp[18] = 23040;
            }
        }
        // NumProp[6] and [7] swap order compared with the 31680 row, giving 86400 then 57600.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 86400;
        Variables.firstSprite.NumProp[7] = 57600;
        Variables.firstSprite.NumProp[8] = 115200;
        Variables.firstSprite.NumProp[9] = 28800;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 43200l)
    {
        // Case 43200 sets only NumProp[20] on group sprites.
        Variables.firstSprite.NumProp[0] = 2304000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 8640000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 432000;
            }
        }
        // This is the only row in this method with a nonzero NumProp[10], 14400, while NumProp[9]
        // peaks at 129600.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 0;
        Variables.firstSprite.NumProp[7] = 72000;
        Variables.firstSprite.NumProp[8] = 72000;
        Variables.firstSprite.NumProp[9] = 129600;
        Variables.firstSprite.NumProp[10] = 14400;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
}
/**
 * Handles 17280, 20160, 23040, 25920 and 28800, the lowest values in this class, with NumProp[0] =
 * 2880000, NumProp[2] = 11520000 and NumProp[3] = 1036800 in every case; NumProp[10] to [12] are 0
 * throughout. Across methods 1 to 4, NumProp[2] falls from 11520000 to 8640000, 5760000 and then
 * 2880000 as the tested value grows. Four of these literals are the values __partialMethod7
 * compares with NumProp[15], but this method reads global_intPersistent[0].
 */
public static final void __partialMethod1 ()
{
    BasicCanvas myCanvas = BasicCanvas.Canvas;
    GameManager manager = myCanvas.Manager;
    // Case 17280 sets [19] and [18] on group sprites; NumProp[18] = 11520 is the smallest [18]
    // value in this class.
    if (Variables.global_intPersistent[0] == 17280l)
    {
        Variables.firstSprite.NumProp[0] = 2880000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 11520000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[19] = 86400;
                Variables.groupElementIndex.NumProp[18] = 11520;
            }
        }
        // The row is nonzero only in NumProp[5] to [7], with NumProp[6] = 172800 the largest value
        // in it.
        Variables.firstSprite.NumProp[5] = 86400;
        Variables.firstSprite.NumProp[6] = 172800;
        Variables.firstSprite.NumProp[7] = 28800;
        Variables.firstSprite.NumProp[8] = 0;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 20160l)
    {
        // Case 20160 sets [19] = 144000 and [20] = 432000 on group sprites.
        Variables.firstSprite.NumProp[0] = 2880000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 11520000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[19] = 144000;
                Variables.groupElementIndex.NumProp[20] = 432000;
            }
        }
        // NumProp[6] to [8] are 72000, 72000 and 144000, and the rest of the row is 0.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[6] = 72000;
        Variables.firstSprite.NumProp[7] = 72000;
        Variables.firstSprite.NumProp[8] = 144000;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 23040l)
    {
        // Case 23040 sets only NumProp[18] on group sprites, to 17280.
        Variables.firstSprite.NumProp[0] = 2880000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 11520000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[18] = 17280;
            }
        }
        // NumProp[5] to [8] alternate 86400, 57600, 86400, 57600.
        Variables.firstSprite.NumProp[5] = 86400;
        Variables.firstSprite.NumProp[6] = 57600;
        Variables.firstSprite.NumProp[7] = 86400;
        Variables.firstSprite.NumProp[8] = 57600;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 25920l)
    {
        // Case 25920 sets [17] and [19] on group sprites and leaves [18] and [20] as they were.
        Variables.firstSprite.NumProp[0] = 2880000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 11520000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[17] = 5760;
                Variables.groupElementIndex.NumProp[19] = 144000;
            }
        }
        // NumProp[5] to [7] are all 86400, with 28800 in NumProp[8].
        Variables.firstSprite.NumProp[5] = 86400;
        Variables.firstSprite.NumProp[6] = 86400;
        Variables.firstSprite.NumProp[7] = 86400;
        Variables.firstSprite.NumProp[8] = 28800;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
    if (Variables.global_intPersistent[0] == 28800l)
    {
        // Case 28800 sets only NumProp[20] on group sprites, to 432000, as the 20160 case does.
        Variables.firstSprite.NumProp[0] = 2880000;
        Variables.firstSprite.NumProp[1] = 28800;
        Variables.firstSprite.NumProp[2] = 11520000;
        Variables.firstSprite.NumProp[3] = 1036800;
        Variables.firstSprite.NumProp[4] = 1152000;
        BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[62].linkIterator();
        while (linkIterator.hasNext())
        {
            BasicSprite sprite = linkIterator.next();
            if (GameManager.isVisibleToLogic(sprite))
            {
                Variables.groupElementIndex = sprite;
                Variables.groupElementIndex.NumProp[20] = 432000;
            }
        }
        // This is the only row in this method with a nonzero NumProp[9], 14400.
        Variables.firstSprite.NumProp[5] = 28800;
        Variables.firstSprite.NumProp[6] = 72000;
        Variables.firstSprite.NumProp[7] = 86400;
        Variables.firstSprite.NumProp[8] = 86400;
        Variables.firstSprite.NumProp[9] = 14400;
        Variables.firstSprite.NumProp[10] = 0;
        Variables.firstSprite.NumProp[11] = 0;
        Variables.firstSprite.NumProp[12] = 0;
    }
     // end if
}
}
