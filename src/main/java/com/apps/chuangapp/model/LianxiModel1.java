/*
 * Read-only counts filled by deserialization; the ints default to 0 when the reply omits them, so
 * a missing rank reads as 0, and lmname is then null.
 */
package com.apps.chuangapp.model;

/**
 * The counts of a tiku/show reply: questions done of all, the rank among those who practised, and
 * the category name.
 */
public class LianxiModel1 {
    private int do_questions_count;
    private int questions_count;
    private int my_rank;
    private int do_sum;
    private String lmname;

    public int getDo_questions_count() {
        return do_questions_count;
    }

    public int getQuestions_count() {
        return questions_count;
    }

    public int getMy_rank() {
        return my_rank;
    }

    public int getDo_sum() {
        return do_sum;
    }

    public String getLmname() {
        return lmname;
    }
}
