/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (entity.SectionEntity), written from the app's
 * calls: a row that is either a section header (isHeader, header) or an item (t).
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * Header and t are discarded; the library stores both.
 */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
    }
}
