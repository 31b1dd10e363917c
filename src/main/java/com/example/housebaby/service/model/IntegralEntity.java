/*
 * Wraps a paged list of score records. last_page gives the page count, total_score a total, and
 * each DataBean a title, an int score and a creation-time string. There are only getters, so unset
 * ints read as 0 and unset strings and lists as null.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class IntegralEntity {
    private int last_page;
    private int total_score;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public int getTotal_score() {
        return total_score;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int score;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public int getScore() {
            return score;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
