/*
 * Screen contract that receives the list of TrueBean items to show and supplies a code string.
 */
package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.TrueBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 真题
 */

public interface TrueView extends BaseView{
    void showTrueList(List<TrueBean> trues);
    String getCode();
}
