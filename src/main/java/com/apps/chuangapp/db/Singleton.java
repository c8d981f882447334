/*
 * Process-wide holder for the exam in progress, created lazily through the holder class the first
 * time getInstance runs. readResolve returns that same instance, so deserializing never yields a
 * second copy. Answers and answer-sheet entries sit in two separate lists with separate clear
 * calls.
 */
package com.apps.chuangapp.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The exam in progress: the answers given, each question's answered state for the answer sheet,
 * the start time and the paper-result id.
 */
public class Singleton implements Serializable {

    private static class SingletonHolder {
        static final Singleton INSTANCE = new Singleton();
    }

    public static Singleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private List<Map> data = new ArrayList<>();
    private List<Map> datiList = new ArrayList<>();
    private String startTime;
    private String id;

    private Singleton() {
    }

    private Object readResolve() {
        return getInstance();
    }

    /**
     * Records an answer ("id", "ans", "keys"); a later answer to the same question replaces it.
     */
    public void addData(Map m) {
        for (int i = 0; i < data.size(); i++) {
            // Every stored map must have a non-null "id", since equals is called on it; a new
            // answer with the same id replaces the old one in place and keeps its position.
            if (data.get(i).get("id").equals(m.get("id"))) {
                data.set(i, m);
                return;
            }
        }
        data.add(m);
    }

    public List<Map> getData() {
        return data;
    }

    public void clear() {
        data.clear();
    }

    /**
     * Adds a question's answer-sheet entry ("index" from 1, "type", "is" answered).
     */
    public void addD(Map m) {
        datiList.add(m);
    }

    public void updDatiList(int index, boolean is) {
        // index is 1-based, so index 3 updates the entry at list position 2; index 0, or any index
        // past the list size, throws.
        datiList.get(index - 1).put("is", is);
    }

    public List<Map> getDatiList() {
        return datiList;
    }

    public void clearDati() {
        datiList.clear();
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setId(String id) {
        this.id = id;
    }
}
