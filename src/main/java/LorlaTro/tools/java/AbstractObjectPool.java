/*
 * Hands out pooled objects from a stack that starts with maxPoolSize / 4 objects from newObject,
 * e.g. 25 of the default 100. get creates a new object when the stack is empty; recycle stacks at
 * most maxPoolSize objects and resets each one it receives.
 */
package LorlaTro.tools.java;

import java.util.Stack;

import platforms.base.IPoolable;

public abstract class AbstractObjectPool<T extends IPoolable> {
	
	private final Stack<T> cache;
	private final int maxPoolSize;
	
	public AbstractObjectPool() {
		this(100);
	}
	
	public AbstractObjectPool(int maxPoolSize) {
		cache = new Stack<T>();
		this.maxPoolSize = maxPoolSize;
		for(int i = 0; i < maxPoolSize / 4; i++) {
			cache.push(newObject());
		}
	}
	
	public T get() {
		return (cache.size() > 0) ? cache.pop() : newObject();
	}
	
	protected abstract T newObject();
	
	public void recycle(T object) {
		if(object != null) {
			if(cache.size() < maxPoolSize)
				cache.push(object);
			object.resetToNew();
		}
	}
}
