/*
 * Static registry of activities that finishAllAct closes together; callers add and remove each
 * activity themselves.
 */
package com.example.housebaby.constants;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存打开的活动, 用于一次全部关闭
 */
public class AllActivitiesHolder {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addAct(Activity activity) {
        activities.add(activity);
    }

    public static void removeAct(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllAct() {
        // Loops over a copy so that removeAct calls made while finishing cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
