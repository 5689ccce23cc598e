/*
 * Holds the hot search keywords reply: data wraps keywordsList, a list of one-field objects, so
 * callers call getKeyword on each item to get the text. A missing list leaves getKeywordsList
 * returning null.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the hot search keywords (UserHotKeywordManager, "HOTKEYWORDS").
 */
public class UserHotKeywordsBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<KeywordsListBean> keywordsList;

        public List<KeywordsListBean> getKeywordsList() {
            return keywordsList;
        }

        public static class KeywordsListBean implements Serializable {

            private String keyword;

            public String getKeyword() {
                return keyword;
            }
        }
    }
}
