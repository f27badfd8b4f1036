package com.lanrevik.deporganization.user.view;

import com.lanrevik.middlelibrary.base.BaseView;

/**
 * View contract with a single callback, onLoggedOut.
 */
public interface RefreshView extends BaseView {
    void onLoggedOut();
}
