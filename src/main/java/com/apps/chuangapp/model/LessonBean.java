/*
 * Immutable id and name pair; the static converters turn an id-to-name map into a list of choices.
 */
package com.apps.chuangapp.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One choice of a course-list filter: the id sent to the server and the name shown.
 */
public class LessonBean {
    private final String id;
    private final String name;

    public LessonBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The subjects, in the server's order.
     */
    public static List<LessonBean> traXk(Map<String, String> map) {
        List<LessonBean> list = new ArrayList<>();
        // Follows the map's iteration order, so the server's order survives only if the map keeps
        // insertion order; an empty map gives an empty list, and a null map throws.
        for (Map.Entry<String, String> e : map.entrySet()) {
            list.add(new LessonBean(e.getKey(), e.getValue()));
        }
        return list;
    }

    public static List<LessonBean> traXd(Map<String, String> map) {
        return traXk(map);
    }

    public static List<LessonBean> traCategory(Map<String, String> map) {
        return traXk(map);
    }
}
