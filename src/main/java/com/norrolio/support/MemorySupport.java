package com.norrolio.support;

import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.java.AbstractObjectPool;

import com.norrolio.render.MovableSprite;

/**
 * Allocation front of the engine: pools of the objects made and dropped all the time, and release,
 * which puts a known poolable back into its pool and leaves anything else to the collector.
 */
public final class MemorySupport {

	/**
	 * Pool of MutableString objects; release returns strings here.
	 */
	public static final AbstractObjectPool<MutableString> Strings = new AbstractObjectPool<MutableString>() {
		@Override
		protected MutableString newObject() {
			return new MutableString();
		}
	};

	/**
	 * Shared by the int-keyed maps; it holds no state.
	 */
	public static final IntMemoryStrategy IntMemory = new IntMemoryStrategy();

	private MemorySupport() {
	}

	/**
	 * Pools of the game objects; a sprite's parts go back here when it is removed.
	 */
	public static final class Game {

		public static final AbstractObjectPool<MovableSprite> MovableSprites = new AbstractObjectPool<MovableSprite>() {
			@Override
			protected MovableSprite newObject() {
				return new MovableSprite();
			}
		};

		public static final AbstractObjectPool<PhysicalSprite> PhysicalSprites = new AbstractObjectPool<PhysicalSprite>() {
			@Override
			protected PhysicalSprite newObject() {
				return new PhysicalSprite();
			}
		};

		public static final AbstractObjectPool<CanvasManager> CanvasManagers = new AbstractObjectPool<CanvasManager>() {
			@Override
			protected CanvasManager newObject() {
				return new CanvasManager();
			}
		};

		public static final AbstractObjectPool<BasicSprite> BasicSprites = new AbstractObjectPool<BasicSprite>() {
			@Override
			protected BasicSprite newObject() {
				return new BasicSprite();
			}
		};

		private Game() {
		}
	}

	/**
	 * The counterpart of a C++ delete. The caller must not use obj afterwards.
	 */
	public static void release(Object obj) {
		// Null matches no branch and is ignored, as is any type without a pool.
		if(obj instanceof MutableString) {
			Strings.recycle((MutableString)obj);
		}
		else if(obj instanceof MovableSprite) {
			Game.MovableSprites.recycle((MovableSprite)obj);
		}
		else if(obj instanceof PhysicalSprite) {
			Game.PhysicalSprites.recycle((PhysicalSprite)obj);
		}
		else if(obj instanceof CanvasManager) {
			Game.CanvasManagers.recycle((CanvasManager)obj);
		}
		else if(obj instanceof BasicSprite) {
			// Tested last, so any type above that is also a BasicSprite reaches its own pool.
			Game.BasicSprites.recycle((BasicSprite)obj);
		}
	}

	/**
	 * Strings are immutable, so the copy can share the original.
	 */
	public static String copyConst(String str) {
		return str;
	}
}
