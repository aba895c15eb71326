/*
 * Holds one news item, read from a JSON object by parse, which takes the plain fields and the list
 * of extra image URLs.
 */
package com.tordatec.news.api_bean.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One news item of a channel's list. */
public class NewsInfo {
    private String postid, title, source, ptime, imgsrc, skipType;
    /**
     * Starts empty rather than null and is only ever added to, so getImgextra never returns null.
     */
    private List<ImgExtraData> imgextra = new ArrayList<>();

    public static class ImgExtraData {
        private final String imgsrc;

        public ImgExtraData(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public String getImgsrc() {
            return imgsrc;
        }
    }

    public static NewsInfo parse(JSONObject json) {
        NewsInfo info = new NewsInfo();
        info.postid = json.optString("postid");
        info.title = json.optString("title");
        info.source = json.optString("source");
        info.ptime = json.optString("ptime");
        // Unlike the other strings, which become empty when absent, imgsrc and skipType stay null;
        // isNewsSpecial reads a null skipType as not special.
        info.imgsrc = json.optString("imgsrc", null);
        info.skipType = json.optString("skipType", null);
        JSONArray extra = json.optJSONArray("imgextra");
        // A missing imgextra array leaves the list empty, which NewsMultiEntity reads as a plain
        // row of type 1.
        for (int i = 0; extra != null && i < extra.length(); i++) {
            info.imgextra.add(new ImgExtraData(extra.optJSONObject(i).optString("imgsrc")));
        }
        return info;
    }

    public String getPostid() { return postid; }
    public String getTitle() { return title; }
    public String getSource() { return source; }
    public String getPtime() { return ptime; }
    public String getImgsrc() { return imgsrc; }
    public String getSkipType() { return skipType; }
    public List<ImgExtraData> getImgextra() { return imgextra; }
}
