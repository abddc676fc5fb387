package com.ralvovio.infinity.learning.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvovio.infinity.learning.Activities.imp.Utube_videoplayer;
import com.ralvovio.infinity.learning.Model.Search_pojo;
import com.ralvovio.infinity.learning.R;

import java.util.ArrayList;

/**
 * One row per video, showing its name; a click plays it in Utube_videoplayer.
 */
public class SearchApi_Adapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    ArrayList<Search_pojo> list;
    Context context;

    public SearchApi_Adapter(ArrayList<Search_pojo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public LanguageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageAdapter.ViewHolder holder, int position) {
        final Search_pojo video = list.get(position);
        holder.name_txt.setText(video.getVideo_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Utube_videoplayer.class);
                intent.putExtra("video_id", video.getVideo_link());
                intent.putExtra("video_name", video.getVideo_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
