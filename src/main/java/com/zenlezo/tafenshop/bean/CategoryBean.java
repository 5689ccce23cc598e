/*
 * Models a three-level category tree: data holds activityList, each entry names a top category and
 * holds childList of second-level entries, which in turn hold childList of leaf entries carrying
 * id, name and image. Every nested type implements Serializable, so the whole tree can pass
 * through Java serialization from the root. Nothing in these classes assigns a field, so any part
 * absent from the filled object stays null, and callers must check each list before iterating it.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the category tree (CategoryManager, "CATEGORY").
 */
public class CategoryBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ActivityListBean> activityList;

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ActivityListBean implements Serializable {

            private String category_name;
            private List<ChildListBeanX> childList;

            public String getCategory_name() {
                return category_name;
            }

            public List<ChildListBeanX> getChildList() {
                return childList;
            }

            /**
             * ChildListBeanX and ChildListBean both use the field name childList, but at different
             * levels; only the X suffix keeps the two nested types apart.
             */
            public static class ChildListBeanX implements Serializable {

                private String category_name;
                private List<ChildListBean> childList;

                public String getCategory_name() {
                    return category_name;
                }

                public List<ChildListBean> getChildList() {
                    return childList;
                }

                public static class ChildListBean implements Serializable {

                    private String id;
                    private String category_name;
                    private String category_img;

                    public String getId() {
                        return id;
                    }

                    public String getCategory_name() {
                        return category_name;
                    }

                    public String getCategory_img() {
                        return category_img;
                    }
                }
            }
        }
    }
}
