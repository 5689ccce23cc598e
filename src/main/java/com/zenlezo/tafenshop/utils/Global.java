package com.zenlezo.tafenshop.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 全局变量类
 */
public class Global {

    /**已上传的token key列表*/
    public static List<String> uploadedTokenkeyList = Collections.synchronizedList(new ArrayList<String>());
    /**
     * 申请权限状态
     */
    public static boolean authRuntimePermissions = false;
}
