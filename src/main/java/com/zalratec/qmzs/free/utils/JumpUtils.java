/*
 * Turns numeric jump codes into Activity launches: 41 opens the recharge screen, 24 the book type
 * list and 51 a web page, and any other code does nothing. jumpByCode stores its context in a
 * static field that launchActivity then reads, so that helper depends on the field being set
 * first. The other methods start their Intents straight from the context they are given.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.zalratec.qmzs.free.activity.BookTypesActivity;
import com.zalratec.qmzs.free.activity.RechargeActivity;
import com.zalratec.qmzs.free.activity.WebViewActivity;

public class JumpUtils {

    /**
     * Written only by jumpByCode and read by launchActivity; it holds the last context passed to
     * jumpByCode.
     */
    private static Context appContext;

    /**
     * 通过 jump code 直接跳转 Activity
     * @param code
     */
    public static void jumpByCode(Context context,int code){
        appContext = context;
        switch (code){
            case 41: //跳转 充值页面
                launchActivity(RechargeActivity.class);
                break;
        }
    }


    /**
     * 通过 jump code 直接跳转 Activity
     * @param code
     */
    public static void jumpToRecharge(Context context,int code,String bookId){
        // Only code 41 is handled, and the book id travels as the "book_id" extra.
        switch (code){
            case 41: //跳转 充值页面
                Intent intent = new Intent(context,RechargeActivity.class);
                intent.putExtra("book_id", bookId);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 通过 jump code 直接跳转 Activity
     * @param code
     */
    public static void jumpToWebOrType(Context context,int code,String tag,String name){
        switch (code){
            case 24: //跳转 小说分类列表
                Intent intent = new Intent(context,BookTypesActivity.class);
                intent.putExtra("type_name",name);
                // The caller picks this extra's key, so the name is sent both under "type_name"
                // and under that key; LabelUtils passes "tag_book_list".
                intent.putExtra(tag,name);
                context.startActivity(intent);
                break;
            case 51: //跳转 Web 页
                // Here tag carries the page URL and name carries the tab title, unlike case 24
                // where tag is an extra key.
                Intent webIntent = new Intent(context,WebViewActivity.class);
                webIntent.putExtra(WebViewActivity.EXTRA_WEB_URL, tag);
                webIntent.putExtra(WebViewActivity.EXTRA_TAB_TITLE, name);
                context.startActivity(webIntent);
                break;
        }
    }


    /**
     * 通过 jump code 直接跳转 Activity
     * @param code
     */
    public static void jumpToTypeWithNum(Context context,int code,String tag,String name,int num){
        switch (code){
            case 24: //跳转 小说分类列表
                Intent intent = new Intent(context,BookTypesActivity.class);
                intent.putExtra("type_name",name);
                // Same launch as code 24 in jumpToWebOrType, plus the count as the int extra
                // "type_name_num".
                intent.putExtra("type_name_num",num);
                intent.putExtra(tag,name);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 打开指定 Activity
     * @param cls
     * @param <T>
     */
    private static <T extends AppCompatActivity> void launchActivity(Class<T> cls) {
        // Relies on jumpByCode having stored appContext just before.
        Intent intent = new Intent(appContext, cls);
        appContext.startActivity(intent);
    }
}
