/*
 * Answer of courseSectionInfoDetails: a section with its course and check count, plus my_check.
 * my_check is typed as ClockUserInfoEntity.DataBean, so it parses with the same keys as the posts
 * of getClockInfoList.
 */
package com.example.housebaby.service.model;

public class ClockMainInfoEntity {
    private int id;
    private int course_id;
    private String title;
    private String content;
    private String course_title;
    private int check_number;
    private ClockUserInfoEntity.DataBean my_check;

    public int getId() {
        return id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCourse_title() {
        return course_title;
    }

    public int getCheck_number() {
        return check_number;
    }

    public ClockUserInfoEntity.DataBean getMy_check() {
        return my_check;
    }
}
