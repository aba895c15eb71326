package com.tordatec.news.adapter.entity;

import com.tordatec.haotq.utils.ListUtils;
import com.tordatec.news.api_bean.bean.NewsInfo;

import o5.b;

/** A news row: type 2 for an item with extra images (a photo set), else type 1. */
public class NewsMultiEntity implements b {
    private final NewsInfo newsBean;

    public NewsMultiEntity(NewsInfo newsBean) {
        this.newsBean = newsBean;
    }

    @Override
    public int getItemType() {
        return ListUtils.isEmpty(newsBean.getImgextra()) ? 1 : 2;
    }

    public NewsInfo getNewsBean() {
        return newsBean;
    }
}
