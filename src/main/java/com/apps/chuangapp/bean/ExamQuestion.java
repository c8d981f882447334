/*
 * Serializable question data carried inside a QuestionEntry into an exam page's arguments, so
 * every field type must stay serializable.
 */
package com.apps.chuangapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question as the exam pages show it; type is the index of its type key (Tools.getType).
 */
public class ExamQuestion implements Serializable {
    private String id;
    private String stem;
    /**
     * ExamRadioFragment sends answers to onJudge when this equals 4 and to onRadio otherwise.
     */
    private int type;
    private String courseId;
    private int qNo;
    private int source;
    private int collection;
    private String analysis;
    /**
     * Handed to the page's addOptions, which loops over it, so it must not be null for a question
     * that reaches a page; list order is the on-screen order.
     */
    private List<ExamOption> dataList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setqNo(int qNo) {
        this.qNo = qNo;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public List<ExamOption> getDataList() {
        return dataList;
    }

    public void setDataList(List<ExamOption> dataList) {
        this.dataList = dataList;
    }
}
