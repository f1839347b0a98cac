/*
 * Holds one page of a news channel and writes it to and reads it from a Parcel at three nested
 * levels. The page writes its DataBean, the DataBean writes its list of TitleBeans, and each
 * TitleBean writes its five strings. Each level rebuilds itself through its CREATOR, which calls
 * the protected Parcel constructor, so the write order and the read order must match at every
 * level.
 */
package com.valnodex.doutoutiao.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of a news channel: { data: { title: [ { id, title, img, type, url } ] } }. type "1" to
 * "4" are the ad rows. Parcelable, as each channel's first page is cached.
 */
public class ListTitleBean implements Parcelable {
    private DataBean data;

    public ListTitleBean() {
    }

    protected ListTitleBean(Parcel in) {
        // The DataBean class loader lets readParcelable find DataBean.CREATOR from the class name
        // that writeParcelable stored; a null data is written as a marker and reads back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListTitleBean> CREATOR = new Creator<ListTitleBean>() {
        @Override
        public ListTitleBean createFromParcel(Parcel in) {
            return new ListTitleBean(in);
        }

        @Override
        public ListTitleBean[] newArray(int size) {
            return new ListTitleBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        private List<TitleBean> title;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads the count and then each item through TitleBean.CREATOR; a list written as null
            // reads back as null, and an empty list reads back as an empty ArrayList.
            title = in.createTypedArrayList(TitleBean.CREATOR);
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the item count and then each item's own fields, with no class
            // names, which is why the read side needs TitleBean.CREATOR.
            dest.writeTypedList(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class TitleBean implements Parcelable {
            private String id;
            private String title;
            private String img;
            private String type;
            private String url;

            public TitleBean() {
            }

            /**
             * Reads the five strings in the order writeToParcel writes them: id, title, img, type,
             * url. A new field must go at the same place in both methods, or every later field
             * reads the wrong value; for example, type would receive the img string.
             */
            protected TitleBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                img = in.readString();
                type = in.readString();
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

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(img);
                dest.writeString(type);
                dest.writeString(url);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
                @Override
                public TitleBean createFromParcel(Parcel in) {
                    return new TitleBean(in);
                }

                @Override
                public TitleBean[] newArray(int size) {
                    return new TitleBean[size];
                }
            };
        }
    }
}
