/*
 * Contract through which a loaded list of score entries is handed to the screen.
 */
package com.lanrevik.deporganization.user.view;

import com.lanrevik.deporganization.bean.ScoreBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface ScoreView extends BaseView {
    void showScores(List<ScoreBean> data);
}
