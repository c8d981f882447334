/*
 * Read-only model of one course reply, filled by Gson. data holds the course and its lessons, and
 * five state objects each pair a flag with button text. ShixueBean extends IfBean to add the trial
 * lessons, and the course's LessonBean extends the trial lesson to add free_view, so code written
 * against LessonBeanX accepts both kinds of lesson.
 */
package com.apps.chuangapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The course/info reply: the course, its lessons, and the flags with button texts for the bought,
 * stopped-selling, full, free and trial states.
 */
public class SubjectDetailModel {
    /**
     * Text, unlike the int success of several other replies.
     */
    private String success;
    private DataBean data;
    /**
     * Each state arrives as its own object, and any one of them may be null when the reply omits
     * it.
     */
    private IfBean yimai;
    private IfBean tingshou;
    private IfBean baoman;
    private IfBean mianfei;
    /**
     * Declared as ShixueBean, so besides the flag and the button it can carry the lessons open for
     * trial.
     */
    private ShixueBean shixue;

    public String getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public IfBean getYimai() {
        return yimai;
    }

    public IfBean getTingshou() {
        return tingshou;
    }

    public IfBean getBaoman() {
        return baoman;
    }

    public IfBean getMianfei() {
        return mianfei;
    }

    public ShixueBean getShixue() {
        return shixue;
    }

    /**
     * A state flag ("1" when it applies, under the key "if") and the buy button's text for it.
     */
    public static class IfBean {
        /**
         * if is a Java keyword, so the field takes another name and SerializedName maps the
         * reply's "if" key onto it.
         */
        @SerializedName("if")
        private String ifX;
        private String button;

        public String getIfX() {
            return ifX;
        }

        public String getButton() {
            return button;
        }
    }

    /**
     * The trial flag, with the lessons that can be tried.
     */
    public static class ShixueBean extends IfBean {
        /**
         * Null when the reply has no lesson list.
         */
        private List<LessonBeanX> lesson;

        public List<LessonBeanX> getLesson() {
            return lesson;
        }

        public static class LessonBeanX {
            private String id;
            private String title;
            /**
             * The times stay as the text sent; nothing here parses them.
             */
            private String new_startTime;
            private String new_endTime;
            private String roomId;
            private String type;
            /**
             * The button text for this lesson, separate from the button of the IfBean state.
             */
            private String tbutton;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getNew_startTime() {
                return new_startTime;
            }

            public String getNew_endTime() {
                return new_endTime;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getType() {
                return type;
            }

            public String getTbutton() {
                return tbutton;
            }
        }
    }

    public static class DataBean {
        private CourseBean course;
        /**
         * Its elements are DataBean.LessonBean, not the model package's LessonBean filter choice
         * that shares the simple name.
         */
        private List<LessonBean> lesson;

        public CourseBean getCourse() {
            return course;
        }

        public List<LessonBean> getLesson() {
            return lesson;
        }

        public static class CourseBean {
            private String id;
            private String title;
            private String type;
            private String price;
            /**
             * The counts are text here, unlike BookBean's int counts, so they must be parsed
             * before any arithmetic.
             */
            private String studentNum;
            private String maxStudentNum;
            private String new_startTime;
            private String new_endTime;
            /**
             * Kept as the text the reply sends, like the start and end times.
             */
            private String new_endShopTime;
            private String about;
            private String question;
            private String largePicture;
            private String share_icon;
            private String share_desc;
            /**
             * Nested share data, null when the reply has none; share_icon and share_desc sit
             * directly on the course.
             */
            private ShareBean share;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getStudentNum() {
                return studentNum;
            }

            public String getMaxStudentNum() {
                return maxStudentNum;
            }

            public String getNew_startTime() {
                return new_startTime;
            }

            public String getNew_endTime() {
                return new_endTime;
            }

            public String getNew_endShopTime() {
                return new_endShopTime;
            }

            public String getAbout() {
                return about;
            }

            public String getQuestion() {
                return question;
            }

            public String getLargePicture() {
                return largePicture;
            }

            public String getShare_icon() {
                return share_icon;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public ShareBean getShare() {
                return share;
            }

            public static class ShareBean {
                private String url;
                private String title;
                private String image;

                public String getUrl() {
                    return url;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        /**
         * A lesson of the course, with whether it can be watched without buying.
         */
        public static class LessonBean extends ShixueBean.LessonBeanX {
            /**
             * A text flag read as sent; this class adds it to the trial lesson's fields, so a
             * course lesson also has roomId, type and tbutton.
             */
            private String free_view;

            public String getFree_view() {
                return free_view;
            }
        }
    }
}
