/*
 * Holds the short-video list. Each DataBean carries counters that a screen changes in place
 * through setCount, setTp_nub and setRes. It writes itself to a Parcel with strings and ints
 * mixed.
 */
package com.valnodex.doutoutiao.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Short looping videos: { data: [ { id, title, pic, url, count, tp_nub, res } ] }. count is the
 * comment count, tp_nub the like count, res 0 when not liked. The list is handed to the play
 * screen, so a DataBean is Parcelable.
 */
public class Wuli {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String title;
        private String pic;
        private String url;
        private int count;
        /**
         * count is an int, but the like count tp_nub is a string, so raising it means parsing the
         * text, adding one and writing it back: "12" becomes 12, then 13, and is stored as "13".
         */
        private String tp_nub;
        private int res;

        public DataBean() {
        }

        /**
         * The read order is string, string, string, string, int, string, int, exactly as
         * writeToParcel writes. Reading an int where a string was written misreads every later
         * field, so the two methods must change together.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            pic = in.readString();
            url = in.readString();
            count = in.readInt();
            tp_nub = in.readString();
            res = in.readInt();
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTp_nub() {
            return tp_nub;
        }

        public void setTp_nub(String tp_nub) {
            this.tp_nub = tp_nub;
        }

        public int getRes() {
            return res;
        }

        /**
         * res is an int here, 0 for not liked; Comment keeps its res as a string instead.
         */
        public void setRes(int res) {
            this.res = res;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(pic);
            dest.writeString(url);
            dest.writeInt(count);
            dest.writeString(tp_nub);
            dest.writeInt(res);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by this name when the list is read back on the play screen; newArray serves reads
         * of typed arrays.
         */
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
    }
}
