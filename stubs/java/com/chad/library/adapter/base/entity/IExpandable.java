/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (entity.IExpandable), written from the app's calls. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Lacks the library's getLevel method.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
