/*
 * Process-wide event bus: post pushes an object to every current observer of the shared subject.
 */
package com.lanrevik.middlelibrary.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * RxBus
 *
 */
public class RxBus {
    /**
     * toSerialized makes posts from different threads reach observers one at a time; a
     * PublishSubject gives subscribers only events posted after they subscribe.
     */
    private final  Subject<Object>  subject  = PublishSubject.create().toSerialized();

    private RxBus(){

    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily and exactly once by the class loader.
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
        subject.onNext(object);
    }

    /**
     * 观察事件发射
     */
    public Observable<Object>   observe(){
        // Emits every posted object; callers filter, e.g. with ofType, to get the events they
        // want.
        return subject;
    }
}
