package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;

import java.util.Date;

public class CommonUtils {

    //启动Activity
    public static void startActivity(Context context, Class<? extends AppCompatActivity> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    public static void startActivityWithExtra(Context context, Class<? extends AppCompatActivity> clazz, String key, String value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static void startActivityWithExtras(Context context, Class<? extends AppCompatActivity> clazz, String key, String value, String key1, int value1) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        // The second extra is an int, so the started activity must read it back as an int under
        // key1.
        intent.putExtra(key1, value1);
        context.startActivity(intent);
    }


    public static void openAppMarket() {
        try {
            String mAddress = "market://details?id=" + LekuApplication.getAppContext().getPackageName();
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            marketIntent.setData(Uri.parse(mAddress));
            // Starting an activity from the application context, not from an activity, requires
            // FLAG_ACTIVITY_NEW_TASK.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LekuApplication.getAppContext().startActivity(marketIntent);
        } catch (Exception ex) {
            ToastUtil.show("您的手机没有安装Android应用市场");
            ex.printStackTrace();
        }
    }

    // 生成问候语
    public static String getGreeting() {
        String str = "";
        Date date = new Date();
        // Hours come from the local clock: before 11 gives the morning greeting, 11 to 12 noon, 13
        // to 17 afternoon and 18 to 23 evening. At 12:30, for example, the second branch applies.
        if (date.getHours() < 11) {
            str += "上午好";
        } else if (date.getHours() < 13)
            str += "中午好";
        else if (date.getHours() < 18)
            str += "下午好";
        else if (date.getHours() < 24)
            str += "晚上好";

        return str;
    }


    public static void showCopyrightDialog(Context context) {
        final AlertDialog builder = new AlertDialog.Builder(context)
            .setMessage(
                "如果您对本站小说作品版权、内容等方面有质疑，请及时与我们联系，我们将在第一时间进行处理，谢谢！\n邮箱：contact@novel.example")
            .create();
        TextView tv = new TextView(context);
        tv.setText("关于版权");
        tv.setPadding(10, 20, 10, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(context, R.color.wordcolor));
        tv.setTextSize(23);
        // A TextView replaces the plain title so it can be centred, coloured and enlarged.
        builder.setCustomTitle(tv);
        builder.show();
    }

    // 加群
    public static boolean openQqQrCode(Context context, String qrkey) {
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";

        Intent intent = new Intent();
        // The key is appended unchanged to the end of the already encoded URL.
        intent.setData(Uri.parse(url + qrkey));
        try {
            // Throws when no app can handle the link, which the catch turns into a false result.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            //  未安装手Q或安装的版本不支持
            return false;
        }
    }

    public static boolean shouldRunDaily(String prefKey) {
        long currentTime = System.currentTimeMillis();
        // An empty stored value counts as the first run: it is due, and the current time is
        // recorded.
        if (SharedPreUtils.getInstance().getString(prefKey).length() <= 0) {
            SharedPreUtils.getInstance().putString(prefKey, Long.toString(currentTime));
            return true;
        } else {
            long lastTime = Long.parseLong(SharedPreUtils.getInstance().getString(prefKey));
            String lastTimeStr = DateUtils.formatDuration(lastTime);
            String currentTimeStr = DateUtils.formatDuration(currentTime);
            // formatDuration of an absolute epoch time puts the whole days since the epoch before
            // the first day character, so this compares UTC day numbers. With a stored day 19000
            // and a current day 19001, dayIndex is 1, so the action is due again and the new time
            // is stored.
            lastTimeStr = lastTimeStr.substring(0, lastTimeStr.indexOf("天"));
            currentTimeStr = currentTimeStr.substring(0, currentTimeStr.indexOf("天"));
            int dayIndex = Integer.parseInt(currentTimeStr) - Integer.parseInt(lastTimeStr);
            if (dayIndex >= 1) {
                SharedPreUtils.getInstance().putString(prefKey, Long.toString(currentTime));
                return true;
            }
            return false;
        }
    }

    /**
     * Same steps and results as shouldRunDaily, kept under a separate name and preference key.
     */
    public static boolean shouldRunDailyOnce(String prefKey) {
        long currentTime = System.currentTimeMillis();
        if (SharedPreUtils.getInstance().getString(prefKey).length() <= 0) {
            SharedPreUtils.getInstance().putString(prefKey, Long.toString(currentTime));
            return true;
        } else {
            long lastTime = Long.parseLong(SharedPreUtils.getInstance().getString(prefKey));
            String lastTimeStr = DateUtils.formatDuration(lastTime);
            String currentTimeStr = DateUtils.formatDuration(currentTime);
            lastTimeStr = lastTimeStr.substring(0, lastTimeStr.indexOf("天"));
            currentTimeStr = currentTimeStr.substring(0, currentTimeStr.indexOf("天"));
            int dayIndex = Integer.parseInt(currentTimeStr) - Integer.parseInt(lastTimeStr);
            if (dayIndex >= 1) {
                SharedPreUtils.getInstance().putString(prefKey, Long.toString(currentTime));
                return true;
            }
            return false;
        }
    }

    public static void setMediaVolume(int vol) {
        AudioManager audioManager = (AudioManager) LekuApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The current system stream volume is saved first so restoreMediaVolume can bring it
            // back later.
            int curVol = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            SharedPreUtils.getInstance().putInt("current_system_volume_index", curVol);
            // A stream already at 0 is left muted.
            if (curVol > 0)
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, vol, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    /**
     * 恢复原来的系统音量
     */
    public static void restoreMediaVolume() {
        AudioManager audioManager = (AudioManager) LekuApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Defaults to 0 when nothing was saved, in which case the volume is left as it is.
            int curVol = SharedPreUtils.getInstance().getInt("current_system_volume_index", 0);
            if (curVol > 0)
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, curVol, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }
}
