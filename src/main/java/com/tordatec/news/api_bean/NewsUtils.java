package com.tordatec.news.api_bean;

public class NewsUtils {
    /** A special item (a topic) is labelled and opens no article. */
    public static boolean isNewsSpecial(String skipType) {
        return "special".equals(skipType);
    }
}
