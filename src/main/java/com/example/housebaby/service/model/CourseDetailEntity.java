/*
 * Answer of getCourseInfoDetails: a course with its cover image and progress, followed by its
 * sections, each with a title, content, video URL and check flag. Field names match the snake_case
 * JSON keys directly.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class CourseDetailEntity {
    private int id;
    private String title;
    private String sub_title;
    private String cover_image;
    private int progress;
    /**
     * Keeps the order of the JSON array; null when the key is missing.
     */
    private List<CourseSectionInfoBean> course_section_info;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getProgress() {
        return progress;
    }

    public List<CourseSectionInfoBean> getCourse_section_info() {
        return course_section_info;
    }

    public static class CourseSectionInfoBean {
        private int id;
        private String title;
        private String content;
        private String video_url;
        /**
         * Read through isIs_check; false when the key is absent.
         */
        private boolean is_check;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getVideo_url() {
            return video_url;
        }

        public boolean isIs_check() {
            return is_check;
        }
    }
}
