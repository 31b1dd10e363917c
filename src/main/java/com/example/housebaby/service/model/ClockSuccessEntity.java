/*
 * Answer of saveMyClockInfo, holding the integral field as a String.
 */
package com.example.housebaby.service.model;

public class ClockSuccessEntity {
    private String integral;

    public String getIntegral() {
        return integral;
    }
}
