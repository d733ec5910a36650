/*
 * Fixed-size object pool used as a stack: release pushes an instance at index size and acquire
 * pops the newest one, clearing its slot. Filled slots always run from 0 to size-1.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;

public class SimplePool<T> implements Pool<T> {

	public final Object[] pool;

	public int size;

	public SimplePool(int maxPoolSize) {
		if (maxPoolSize <= 0) {
			throw new IllegalArgumentException("The max pool size must be > 0");
		}
		pool = new Object[maxPoolSize];
	}

	@Override
	public boolean release(@NonNull T instance) {

		boolean contains = false;
		// Identity scan: releasing an object already pooled throws rather than storing it twice.
		for (int i = 0; i < size; i++) {
			if (pool[i] == instance) {
				contains = true;
				break;
			}
		}

		if (contains) {
			throw new IllegalStateException("Already in the pool!");
		}

		if (size < pool.length) {
			pool[size] = instance;
			size++;
			return true;
		}

		// Pool full: the instance is not kept and false is returned.
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T acquire() {
		if (size > 0) {
			final int lastPooledIndex = size - 1;
			T instance = (T) pool[lastPooledIndex];
			pool[lastPooledIndex] = null;
			size--;
			return instance;
		}
		return null;
	}
}
