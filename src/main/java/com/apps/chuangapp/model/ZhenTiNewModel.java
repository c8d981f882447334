/*
 * Holds one paper as the server sent it: a status with an error text, lmname, the ordered question
 * items and the result record's id. Each item wraps a question (stem, analysis, choices under
 * metas) and a share bundle of title, url and image. Reading a choice takes the path items,
 * question, metas, choices, and callers must check each level, since no getter guards against a
 * missing one.
 */
package com.apps.chuangapp.model;

import java.util.List;

/**
 * The exam reply: the paper's questions, each with its favourite flag and share data, and the id
 * of the paper result.
 */
public class ZhenTiNewModel {
    /**
     * Read alongside error; this class does not tie the two together, so callers decide which
     * values of success mean failure.
     */
    private int success;
    private String error;
    private String lmname;
    private List<ItemsBean> items;
    /**
     * Only the id of the result record is modelled.
     */
    private PaperResultBean paperResult;

    public int getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public String getLmname() {
        return lmname;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public PaperResultBean getPaperResult() {
        return paperResult;
    }

    public static class PaperResultBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class ItemsBean {
        /**
         * The item's own id, kept apart from the wrapped question's id and its copyId.
         */
        private String id;
        private String questionType;
        /**
         * Kept as an int rather than a boolean, so callers compare it against numbers.
         */
        private int favorite;
        private QuestionBean question;
        private ShareBean share;

        public String getId() {
            return id;
        }

        public String getQuestionType() {
            return questionType;
        }

        public int getFavorite() {
            return favorite;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class QuestionBean {
            private String id;
            private String stem;
            private String copyId;
            private String analysis;
            private MetasBean metas;

            public String getId() {
                return id;
            }

            public String getStem() {
                return stem;
            }

            public String getCopyId() {
                return copyId;
            }

            public String getAnalysis() {
                return analysis;
            }

            public MetasBean getMetas() {
                return metas;
            }

            public static class MetasBean {
                /**
                 * Choice texts in the order received; nothing here labels or sorts them.
                 */
                private List<String> choices;

                public List<String> getChoices() {
                    return choices;
                }
            }
        }

        public static class ShareBean {
            private String title;
            private String url;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
