/*
 * Strips tags from an HTML string, leaving plain text.
 */
package com.example.housebaby.utils;

/**
 * 去除HTML标签
 */
public class HtmlUtils {

    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed first together with their content, across lines and
        // in any case. All remaining tags are removed next. htmlStr must not be null.
        return htmlStr.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }
}
