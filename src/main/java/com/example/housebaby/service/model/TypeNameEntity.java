/*
 * Wraps a list of id and name pairs. Unlike the other models, ListBean has setters, and its id is
 * a boxed Integer, so it can be null as well as any int value.
 */
package com.example.housebaby.service.model;

import java.util.List;

public class TypeNameEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
