package com.lanrevik.deporganization.user.view;

import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * View contract supplying selected image paths, a title and a hint.
 */
public interface SelectImageView extends BaseView {
    List<String> onCodeSent();
    String getTitle();
    String getHint();
}
