/*
 * View contract that receives a list of IntroduceBean items to show, on top of the shared base
 * view.
 */
package com.lanrevik.deporganization.introduce.view;

import com.lanrevik.deporganization.bean.IntroduceBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface IntroduceView extends BaseView {
    void showIntroduce(List<IntroduceBean> introduceBeanList);
}
