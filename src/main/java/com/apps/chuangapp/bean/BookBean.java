/*
 * Mutable holder for one book row, filled through setters or by deserialization; nothing is
 * validated, so price stays the text it was given.
 */
package com.apps.chuangapp.bean;

/**
 * A book as a row shows it.
 */
public class BookBean {
    private String title;
    private String price;
    /**
     * The counts are ints and default to 0 when never set, so a missing value reads as zero rather
     * than null.
     */
    private int studentNum;
    private int maxStudentNum;
    private String largePicture;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getMaxStudentNum() {
        return maxStudentNum;
    }

    public void setMaxStudentNum(int maxStudentNum) {
        this.maxStudentNum = maxStudentNum;
    }

    public String getLargePicture() {
        return largePicture;
    }

    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }
}
