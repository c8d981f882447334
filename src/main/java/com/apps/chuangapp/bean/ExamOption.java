/*
 * Serializable because it travels inside ExamQuestion and QuestionEntry through a fragment's
 * arguments; is_correct has no setter, so only deserialization fills it.
 */
package com.apps.chuangapp.bean;

import java.io.Serializable;

/**
 * One choice of a question; its id is its 0-based position.
 */
public class ExamOption implements Serializable {
    private String id;
    private String content;
    private int is_correct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_correct() {
        return is_correct;
    }
}
