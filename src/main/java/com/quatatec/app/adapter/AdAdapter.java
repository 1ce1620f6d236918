/*
 * Binds a list of drawable resource ids to a RecyclerView, with one image shown per row.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quatatec.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdAdapter extends CommonAdapter<Integer> {

    public AdAdapter(Context context, int layoutId, List<Integer> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Integer s, int position) {
        ImageView img_show = holder.getView(R.id.image_show);
        // The Integer item is passed as a drawable resource id, so every entry must be a valid
        // resource id.
        img_show.setImageResource(s);
    }
}
