/*
 * Keeps one stateless ItemComparator to reuse instead of creating one per sort.
 */
package model;

import provider.ItemComparator;

/**
 * Shared comparator instances.
 */
public final class Comparators {
    public static final ItemComparator DEFAULT = new ItemComparator();
}
