package com.lanrevik.middlelibrary.utils;

import a.a.e_2;
import a.a.j.b_2;
import a.a.j.d_2;

/**
 * RxBus
 *
 */
public class RxBus {
    private final  d_2<Object>  subject  = b_2.i().j();

    private RxBus(){

    }

    /**
     * The holder class defers creating the instance until the first getInstance call, and class
     * initialization keeps it single.
     */
    private static class SingletonHolder{
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * 发射事件
     */
    public void post(Object object){
        subject.b(object);
    }

    /**
     * 观察事件发射
     */
    public e_2<Object>   observe(){
        return subject;
    }
}
