package com.norrolio.support;

/**
 * The engine's poolable; extends the old interface so that the pools of both generations take it.
 */
public interface IPoolable extends platforms.base.IPoolable {
}
