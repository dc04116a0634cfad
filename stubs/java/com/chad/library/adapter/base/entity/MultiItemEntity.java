// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served here): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that names its own view type, for {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}.
 */
public interface MultiItemEntity {
    int getItemType();
}
