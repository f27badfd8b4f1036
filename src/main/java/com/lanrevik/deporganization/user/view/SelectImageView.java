package com.lanrevik.deporganization.user.view;

import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * View contract supplying the selected image paths, the contact phone and the detail text.
 */
public interface SelectImageView extends BaseView {
    List<String> getImagePaths();
    String getPhone();
    String getDetail();
}
