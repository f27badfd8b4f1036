/*
 * Runtime-retained annotation naming the presenter class to instantiate for a view class;
 * @Inherited lets subclasses reuse it.
 */
package com.lanrevik.baselibrary.mvp;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注解 用于创建Presenter
 */

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends BasePresenter> presenterClass();
}
