/*
 * Callbacks the live presenter uses to show results and to read the list type and the tapped row's
 * booking data.
 */
package com.lanrevik.deporganization.live;

import com.lanrevik.deporganization.bean.LiveTypeBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface LiveView extends BaseView {
    void showList(List<LiveTypeBean> list);

    void toggleBookState(int position);

    int getType();

    int getCourseArrangeId();

    int getPosition();
}
