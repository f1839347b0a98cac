package com.valnodex.doutoutiao.model.bean;

import java.util.List;

/**
 * An article's body as paragraphs: { data: { actitce: [ { content, img } ] } }. A paragraph with
 * img "" is text, any other is an image.
 */
public class NewContentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ActitceBean> actitce;

        public List<ActitceBean> getActitce() {
            return actitce;
        }

        public static class ActitceBean {
            private String content;
            private String img;

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
