/*
 * Callbacks AbstractNavigationBar calls while attaching: the layout to inflate, then view setup.
 */
package com.lanrevik.baselibrary.navigationbar;

public interface NavigationBarDelegate {

    int getLayoutId();

    void initViews();

}
