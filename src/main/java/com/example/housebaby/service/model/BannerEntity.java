/*
 * Fieldless element type of getFirstBannerList; Gson ignores every key of the answer.
 */
package com.example.housebaby.service.model;

public class BannerEntity {
}
