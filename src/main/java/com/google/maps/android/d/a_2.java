/*
 * Four-way spatial tree keyed by the point each item's d() returns. Inserts descend to a leaf
 * whose HashSet holds the items, so equal items are kept once; a leaf with more than 50 items
 * below depth 40 splits and pushes them down. Queries skip nodes whose bounds fail
 * a.a(searchBounds).
 */
package com.google.maps.android.d;

import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class a_2<T extends a_2.a_3> {
    private final com.google.maps.android.geometry.Bounds a;

    private final int b;

    /**
     * Items of a leaf node, created on first insert and set to null once the node splits.
     */
    private Set<T> c;

    /**
     * Child nodes in a fixed order; null while this node is a leaf.
     */
    private List<a_2<T>> d = null;

    public interface a_3 {
        b_2 d();
    }

    private a_2(double minX, double maxX, double minY, double maxY, int depth) {
        this(new com.google.maps.android.geometry.Bounds(minX, maxX, minY, maxY), depth);
    }

    private a_2(com.google.maps.android.geometry.Bounds bounds, int depth) {
        this.a = bounds;
        this.b = depth;
    }

    public a_2(double minX, double maxX, double minY, double maxY) {
        this(new com.google.maps.android.geometry.Bounds(minX, maxX, minY, maxY));
    }

    public a_2(com.google.maps.android.geometry.Bounds bounds) {
        this(bounds, 0);
    }

    public void a(T item) {
        b_2 point = item.d();
        // Items whose point fails this bounds check are dropped without error.
        if (a.a(point.a, point.b)) {
            a(point.a, point.b, item);
        }
    }

    private void a(double x, double y, T item) {
        if (this.d != null) {
            // Routing: y below a.f picks child 0 or 1, otherwise 2 or 3; x below a.e then picks
            // the lower index. For example, with a.e = 5 and a.f = 5, the point (7, 3) goes to
            // child 1.
            if (y < a.f) {
                if (x < a.e) {
                    d.get(0).a(x, y, item);
                } else {
                    d.get(1).a(x, y, item);
                }
            } else {
                if (x < a.e) {
                    d.get(2).a(x, y, item);
                } else {
                    d.get(3).a(x, y, item);
                }
            }
            return;
        }
        if (c == null) {
            c = new HashSet<T>();
        }
        c.add(item);
        if (c.size() > 50 && b < 40) {
            b();
        }
    }

    // Splits this node into four quadrants and moves its items into them.
    private void b() {
        d = new ArrayList<a_2<T>>(4);
        d.add(new a_2<T>(a.a, a.e, a.b, a.f, b + 1));
        d.add(new a_2<T>(a.e, a.c, a.b, a.f, b + 1));
        d.add(new a_2<T>(a.a, a.e, a.f, a.d, b + 1));
        d.add(new a_2<T>(a.e, a.c, a.f, a.d, b + 1));

        // Items are re-routed after d is set and c is cleared, so each lands in a child rather
        // than back in this node.
        Set<T> old = c;
        c = null;
        for (T item : old) {
            a(item.d().a, item.d().b, item);
        }
    }

    public void a() {
        d = null;
        if (c != null) {
            c.clear();
        }
    }

    public Collection<T> a(final com.google.maps.android.geometry.Bounds searchBounds) {
        final List<T> results = new ArrayList<T>();
        a(searchBounds, results);
        return results;
    }

    private void a(final com.google.maps.android.geometry.Bounds searchBounds, final Collection<T> results) {
        if (!a.a(searchBounds)) {
            return;
        }

        if (this.d != null) {
            for (a_2<T> quad : d) {
                quad.a(searchBounds, results);
            }
        } else if (c != null) {
            if (searchBounds.b(a)) {
                results.addAll(c);
            } else {
                for (T item : c) {
                    if (searchBounds.a(item.d())) {
                        results.add(item);
                    }
                }
            }
        }
    }
}
