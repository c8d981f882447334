/*
 * Extends LianxiModel1, so one parse of the reply fills both the inherited counts and this class's
 * success flag and child categories.
 */
package com.apps.chuangapp.model;

import java.util.List;

/**
 * The tiku/show reply: the counts and the child categories.
 */
public class LianXiModel extends LianxiModel1 {
    private int success;
    private List<ChildQuestionCategoryBean> child_question_category;

    public int getSuccess() {
        return success;
    }

    public List<ChildQuestionCategoryBean> getChild_question_category() {
        return child_question_category;
    }

    public static class ChildQuestionCategoryBean {
        /**
         * Each child category is read-only: an id and a name, each null when absent.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
