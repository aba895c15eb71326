package com.tordatec.haotq.utils;

public class StringUtils {
    public static final int MAX_SOURCE_LENGTH = 8;

    /** A news source for a row: at most MAX_SOURCE_LENGTH characters, longer ones cut and ended with "…". */
    public static String clipNewsSource(String source) {
        if (source == null) return "";
        return source.length() > MAX_SOURCE_LENGTH ? source.substring(0, MAX_SOURCE_LENGTH) + "…" : source;
    }
}
