/*
 * Serializable page state: ExamQuestionFragment stores it with putSerializable in its arguments
 * and reads it back in onCreateView, so the whole object graph, including ExamQuestion and
 * ExamOption, must stay serializable.
 */
package com.apps.chuangapp.bean;

import java.io.Serializable;

/**
 * What one exam page shows: its question, its 0-based position of count, and the type name as
 * title.
 */
public class QuestionEntry implements Serializable {
    private ExamQuestion examQuestion;
    /**
     * 0-based: the page shows position + 1 over count, so position 4 with count 20 shows "5/20",
     * while answers are reported with the raw position.
     */
    private int position;
    private String title;
    private int count;
    private int exam_or_analysis;
    private String lmname;

    public ExamQuestion getExamQuestion() {
        return examQuestion;
    }

    public void setExamQuestion(ExamQuestion examQuestion) {
        this.examQuestion = examQuestion;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExam_or_analysis(int exam_or_analysis) {
        this.exam_or_analysis = exam_or_analysis;
    }

    public void setLmname(String lmname) {
        this.lmname = lmname;
    }
}
