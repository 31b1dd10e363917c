/*
 * Paged answer shared by getClockInfoList and getUserStudyLogList: a list of posts with last_page
 * and total, each post carrying its images, like state and comments. DataBean is also the type of
 * ClockMainInfoEntity.my_check, and the comment type is what courseCheckCommentInfoAdd returns, so
 * changing these classes changes those answers too.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class ClockUserInfoEntity {
    /**
     * Field names are the snake_case JSON keys, since no names are remapped; a missing key leaves
     * 0 or null.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    private int total;

    public int getTotal() {
        return total;
    }

    public static class DataBean {
        private String content;
        private String create_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        private int id;
        private int course_id;
        private String user_name;
        private List<String> images;
        private int like_number;
        private boolean is_like;
        private List<CourseCheckCommentInfoBean> course_check_comment_info;

        public int getId() {
            return id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public List<String> getImages() {
            return images;
        }

        public int getLike_number() {
            return like_number;
        }

        /**
         * Only the like count, the like flag and the comment list have setters, so a post's like
         * and comment state can be changed in place while the rest stays as parsed.
         */
        public void setLike_number(int like_number) {
            this.like_number = like_number;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public List<CourseCheckCommentInfoBean> getCourse_check_comment_info() {
            return course_check_comment_info;
        }

        public void setCourse_check_comment_info(List<CourseCheckCommentInfoBean> course_check_comment_info) {
            this.course_check_comment_info = course_check_comment_info;
        }

        public static class CourseCheckCommentInfoBean {
            private String user_name;
            private String content;

            public String getUser_name() {
                return user_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
