/*
 * Shows one news article. launch puts the postid into the intent. onCreate builds the URL from the
 * configured server and that postid, then fetches and parses the JSON on the io scheduler and
 * fills the title and body on the main thread. A failed fetch or parse leaves the title unset and
 * puts the article_missing text in the body.
 */
package com.tordatec.haotq.news_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordatec.feicztq.R;
import com.tordatec.haotq.util.Util;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** One article, loaded from the news server by its postid (GET article/POSTID). */
public class NewsArticleActivity_VM extends AppCompatActivity {

    public static final String POSTID = "postid";
    private Disposable mLoading;

    public static void launch(Context context, String postid) {
        context.startActivity(new Intent(context, NewsArticleActivity_VM.class).putExtra(POSTID, postid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        TextView title = findViewById(R.id.text_title);
        TextView body = findViewById(R.id.text_body);
        // The server URL is expected to end with a slash, so a postid of p1 gives
        // SERVER/article/p1.
        String url = Util.getServerUrl(this) + "article/" + getIntent().getStringExtra(POSTID);
        mLoading = Observable.fromCallable(() -> new JSONObject(Util.httpGet(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(article -> {
                    title.setText(article.optString("title"));
                    body.setText(article.optString("body"));
                }, error -> body.setText(R.string.article_missing));
    }

    @Override
    protected void onDestroy() {
        // Disposing drops a result that arrives after the screen is gone; onCreate always assigns
        // mLoading first.
        mLoading.dispose();
        super.onDestroy();
    }
}
