/*
 * Models one page of activity notices: data.notices gives totalPages and rows with image_url,
 * descetion, title, create_time and url, all as strings. This row type is a different class from
 * the row in NewsPersonBean, which has an int id and status and adds content, so the two lists
 * cannot share row objects.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the activity notices (NewsActManager, "MESSAGEESYS").
 */
public class NewsActBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private NoticesBean notices;

        public NoticesBean getNotices() {
            return notices;
        }

        public static class NoticesBean implements Serializable {

            private int totalPages;
            private List<DataBean> data;

            public int getTotalPages() {
                return totalPages;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                /**
                 * Every row field is a String that may be null, so a row without url or image_url
                 * hands the caller null to guard against before loading.
                 */
                private String image_url;
                private String descetion;
                private String title;
                private String create_time;
                private String url;

                public String getImage_url() {
                    return image_url;
                }

                public String getDescetion() {
                    return descetion;
                }

                public String getTitle() {
                    return title;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
