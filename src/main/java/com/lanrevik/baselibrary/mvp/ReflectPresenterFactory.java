/*
 * Presenter factory that reads the @CreatePresenter annotation from a view class and instantiates
 * the named class through its no-argument constructor.
 */
package com.lanrevik.baselibrary.mvp;

/**
 * 利用反射获取注解中的泛型时的Presenter
 */

public class ReflectPresenterFactory<V extends MvpView,P extends BasePresenter<V>>  implements PresenterFactory<V,P> {

    /**
     * presenter 对应的泛型
     */
    private final Class<P> presenterClass;

    /**
     * 构造函数，需要presenter对应的class
     * @param presenterClass presenterClass
     */
    public ReflectPresenterFactory(Class<P> presenterClass){
        this.presenterClass = presenterClass;
    }

    /**
     * 通过注解获取类，没有注解时返回null
     * @param viewClass 带有注解的类
     */
    public static <V extends MvpView,P extends BasePresenter<V>> ReflectPresenterFactory<V,P>
    fromAnnotation(Class<?> viewClass){
        // Because CreatePresenter is @Inherited, this also finds the annotation on a superclass.
        CreatePresenter annotation = viewClass.getAnnotation(CreatePresenter.class);
        Class presenterClass  = null;
        if(annotation != null){
            presenterClass = annotation.presenterClass();
        }
        // With no annotation this returns a null factory, not a factory that fails later in
        // create.
        return presenterClass != null ? new ReflectPresenterFactory(presenterClass) : null;
    }

    @Override
    public P create() {
        try {
            // Any reflection failure, such as the lack of an accessible no-argument constructor,
            // is printed and rethrown as an unchecked exception.
            return presenterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
        }
    }
}
