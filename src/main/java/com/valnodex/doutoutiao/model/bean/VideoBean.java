/*
 * Holds a page of a video channel. The page and its data wrapper are plain classes; only each
 * ListBean writes itself to a Parcel, so a single video can be passed on its own to another
 * screen.
 */
package com.valnodex.doutoutiao.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of a video channel: { data: { list: [ { id, title, img, url } ] } }. A ListBean is handed
 * to the details screen, so it is Parcelable.
 */
public class VideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private String id;
            private String title;
            private String img;
            private String url;

            public ListBean() {
            }

            /**
             * Reads id, title, img and url in the order writeToParcel writes them. A field added
             * on one side only would shift the rest, so that url, for example, would receive the
             * next written value.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                img = in.readString();
                url = in.readString();
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(img);
                dest.writeString(url);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Found by this name when a ListBean is read back from an Intent's extras or from a
             * Parcel; newArray serves reads of typed arrays.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
