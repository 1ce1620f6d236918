/*
 * Plays a feed of short videos for one category. getVideos fetches ten per page and appends them;
 * the scroll listener asks for the next page when a downward scroll reaches the end, guarded by
 * hasdata and loading. Each bound row starts as its cover with the play mark and a stopped
 * VideoView, and a tap starts, pauses or resumes that row's video. There is no refresh: the list
 * only grows from page 1.
 */
package com.quatatec.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.DouBean;
import com.quatatec.app.bean.Response;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖音: the short videos of category "id" ("0": all) from the backend's Dou controller, one a
 * screen; a tap plays or pauses a video, and the next page loads at the end of the list.
 */
public class DouActivity extends BaseActivity {
    VideoPlayRecyclerView vedioRecy;
    Unbinder unbinder;

    private final List<DouBean> videos = new ArrayList<>();
    private CommonAdapter<DouBean> adapter;
    private String id;
    /**
     * One-based page; it only ever increases.
     */
    private int indexNum = 1;
    /**
     * False once a page brings fewer than 10 videos, which stops the scroll listener from asking
     * again.
     */
    private boolean hasdata = true;
    /**
     * True from the start of a request until its onFinish, so a burst of scroll events at the end
     * sends one request.
     */
    private boolean loading;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dou);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Sent as cat_id; null when the caller gave no id extra.
        id = getIntent().getStringExtra("id");
        adapter = new CommonAdapter<DouBean>(this, R.layout.dou_item, videos) {
            @Override
            protected void convert(ViewHolder holder, DouBean video, int position) {
                ImageView cover = holder.getView(R.id.image);
                Glide.with(mContext).load(video.cover).dontAnimate().into(cover);
                holder.setText(R.id.title_child, video.title);
                // Each bind restores the cover and play mark and stops the VideoView, because a
                // recycled row may still hold another item's playing video; the next tap then sees
                // the cover and sets this item's path.
                holder.setVisible(R.id.image, true);
                holder.setVisible(R.id.tx3, true);
                ((VideoView) holder.getView(R.id.video_view)).stopPlayback();
            }
        };
        vedioRecy.setAdapter(adapter);
        getVideos();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VideoView videoView = view.findViewById(R.id.video_view);
                // A tap on a playing video pauses it and shows the play mark again.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    view.findViewById(R.id.tx3).setVisibility(View.VISIBLE);
                    return;
                }
                // A visible cover means this bind has no path yet, so the path is set once; a
                // paused video skips this and resumes where it stopped.
                if (view.findViewById(R.id.image).getVisibility() == View.VISIBLE) {
                    videoView.setVideoPath(videos.get(position).video_url);
                    view.findViewById(R.id.image).setVisibility(View.GONE);
                }
                view.findViewById(R.id.tx3).setVisibility(View.GONE);
                videoView.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vedioRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) false means
                // the end is reached; e.g. after 10 videos the end asks for page 2, and a page 2
                // of 4 sets hasdata false.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasdata && !loading) {
                    indexNum++;
                    getVideos();
                }
            }
        });
    }

    /**
     * 短视频列表
     */
    private void getVideos() {
        // Set before the request so the scroll listener cannot start another while this one runs.
        loading = true;
        RequestParams params = new RequestParams();
        params.put("cat_id", id);
        params.put("page", indexNum);
        params.put("page_size", 10);
        HttpUtils.post("http://app.shop.example/app.php?c=Dou&a=getVideoList", params, new onOKJsonHttpResponseHandler<DouBean>(new TypeToken<Response<DouBean>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so loading is always cleared.
                loading = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<DouBean> response) {
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                // Pages are appended and never cleared, since this list is only loaded forward.
                videos.addAll(response.getData().list);
                hasdata = response.getData().list.size() >= 10;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
