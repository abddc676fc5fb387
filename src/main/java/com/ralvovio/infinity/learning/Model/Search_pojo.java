package com.ralvovio.infinity.learning.Model;

/**
 * One video of a search result; video_link is its YouTube video id.
 */
public class Search_pojo {
    private String id, video_name, category_id, video_link, video_thumbnail;

    public Search_pojo(String id, String video_name, String category_id, String video_link, String video_thumbnail) {
        this.id = id;
        this.video_name = video_name;
        this.category_id = category_id;
        this.video_link = video_link;
        this.video_thumbnail = video_thumbnail;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_link() {
        return video_link;
    }
}
