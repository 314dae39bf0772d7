// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), written from this app's callers.
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseSectionQuickAdapter}: either a section header
 * ({@code isHeader}, {@code header}) or an item wrapping {@code t}.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
