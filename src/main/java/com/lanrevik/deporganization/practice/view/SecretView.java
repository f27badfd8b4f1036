/*
 * Screen contract that receives a SecretBean to show and supplies a code string.
 */
package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.SecretBean;
import com.lanrevik.middlelibrary.base.BaseView;

/**
 * 密卷
 */

public interface SecretView extends BaseView{
    void showSecret(SecretBean secret);
    String getCode();
}
