/*
 * Holds the login answer. Only its DataBean, the logged-in user, is Parcelable, so the saved login
 * can be written and read without the outer wrapper. LoginStateUtils returns this DataBean, and
 * BaseActivity chooses its login hook by whether it is null.
 */
package com.valnodex.doutoutiao.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Login answer: { data: { id, phone, username, text, src, sex, constellation } }. text is the
 * user's sign and src the avatar. The DataBean is the saved login, so it is Parcelable.
 */
public class Login {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String phone;
        private String username;
        private String text;
        private String src;
        private String sex;
        private String constellation;

        public DataBean() {
        }

        /**
         * Reads the seven strings in the order writeToParcel writes them, id first and
         * constellation last. A field added at a different position on either side shifts all the
         * later ones; if phone were dropped here, username would receive the phone.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            phone = in.readString();
            username = in.readString();
            text = in.readString();
            src = in.readString();
            sex = in.readString();
            constellation = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public String getText() {
            return text;
        }

        public String getSrc() {
            return src;
        }

        public String getSex() {
            return sex;
        }

        public String getConstellation() {
            return constellation;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(phone);
            dest.writeString(username);
            dest.writeString(text);
            dest.writeString(src);
            dest.writeString(sex);
            dest.writeString(constellation);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Looked up by the name CREATOR when the object is read back from a Parcel; newArray
         * serves reads of typed arrays.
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
