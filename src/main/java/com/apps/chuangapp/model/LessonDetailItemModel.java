/*
 * Mutable row model in which every field, type included, is kept as text and set one at a time
 * through setters; yimai and shixue can be set but have no getter here.
 */
package com.apps.chuangapp.model;

/**
 * A row of the course's lesson list and what opening its room needs.
 */
public class LessonDetailItemModel {
    private String id;
    private String title;
    /**
     * Start and end times stay in whatever text form the caller sets; nothing here parses them.
     */
    private String startTime;
    private String endTime;
    private String yimai;
    /**
     * Text that may be null; nothing here checks roomId or type before a caller uses them.
     */
    private String roomId;
    private String type;
    private String shixue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setYimai(String yimai) {
        this.yimai = yimai;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShixue(String shixue) {
        this.shixue = shixue;
    }
}
