/*
 * Read-only holder of a success code and the lesson date as unparsed text; with no setters, only
 * direct writes to the fields can fill it.
 */
package com.apps.chuangapp.model;

/**
 * The reply of my/daycron: the user's lesson date for the timetable.
 */
public class TableModel {
    private int success;
    private String lesson_date;

    public int getSuccess() {
        return success;
    }

    public String getLesson_date() {
        return lesson_date;
    }
}
