/*
 * Models one page of system notices: data.notices gives totalPages and rows with an int id and
 * status plus user_id, title, create_time, descetion and content as strings. Because every nested
 * type implements Serializable, a single row can be put in an Intent on its own. No
 * serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
 * removing a field therefore changes that value and makes older serialized rows unreadable.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the system notices (NewsPersonFragment); its items also travel in Intents.
 */
public class NewsPersonBean implements Serializable {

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

                private int id;
                private String user_id;
                private String title;
                /**
                 * status is an int with no setter, so reading a notice changes nothing here, and a
                 * missing value reads as 0.
                 */
                private int status;
                private String create_time;
                private String descetion;
                private String content;

                public int getId() {
                    return id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getTitle() {
                    return title;
                }

                public int getStatus() {
                    return status;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getDescetion() {
                    return descetion;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
