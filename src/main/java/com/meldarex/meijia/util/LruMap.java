package com.meldarex.meijia.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap capped at a fixed size. After each insert that pushes the size past the cap, the
 * eldest entry is dropped.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 5632214983456177378L;
	private int maxEntries;

    /**
     *
     * @param initialCapacity  初始大小
     * @param loadFactor 载入因子
     * @param accessOrder 排序模式 , True if the ordering should be done based on the access order, or false for the insertion order.
     */
    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        // With accessOrder true, the eldest entry is the least recently accessed; with the other
        // constructors it is the earliest inserted.
        super(initialCapacity, loadFactor, accessOrder);
        // The initial capacity also serves as the cap. With capacity 3, putting a fourth key
        // evicts one and leaves 3.
        maxEntries = initialCapacity;
    }

    public LruMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
        maxEntries = initialCapacity;
    }

    public LruMap(int initialCapacity) {
        super(initialCapacity);
        maxEntries = initialCapacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxEntries;
    }

	@Override
	public V remove(Object key) {
		return super.remove(key);
	}
}
