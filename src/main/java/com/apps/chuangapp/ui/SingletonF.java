/*
 * Holds one lazily created instance in a holder class. readResolve makes deserialization return
 * that same instance rather than a new one.
 */
package com.apps.chuangapp.ui;

import java.io.Serializable;

public class SingletonF implements Serializable {

    private static class SingletonHolder {
        static final SingletonF INSTANCE = new SingletonF();
    }

    public static SingletonF getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private SingletonF() {
    }


    private Object readResolve() {
        return getInstance();
    }
}
