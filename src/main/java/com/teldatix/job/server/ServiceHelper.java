/*
 * Static helpers that query ActivityManager for what is currently running: whether a service class
 * appears among running services, whether a package owns the top task or a later one among recent
 * tasks, whether a process name is running, and whether an activity is the root of a recent task.
 * The methods share no state, and each queries through the Context it is given.
 */
package com.teldatix.job.server;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.List;

public class ServiceHelper {
    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, Class<? extends Service> cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取最多1024个运行中的服务信息
        List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(1024);
        for (int i = 0; i < serviceInfos.size(); i++) {
            // 比较服务的类名与给定的类名
            if (cls.getName().equals(serviceInfos.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断应用是否在运行
     *
     * @return 1:在前台 2:在后台 0:未运行
     */
    public static int isAppAlive(Context context, String packageName) {
        // Only the first 20 tasks are inspected, and index 0 is taken as the foreground task. An
        // empty task list returns 0.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskInfos =
                activityManager.getRunningTasks(20);

        if (taskInfos.isEmpty()) {
            return 0;
        }

        if (taskInfos.get(0).topActivity.getPackageName().equals(packageName)) {
            //属于当前应用
            return 1;
        } else {
            //属于后台应用
            for (ActivityManager.RunningTaskInfo info : taskInfos) {
                // Reached only when task 0 did not match, so any later task whose top activity
                // belongs to the package means background; e.g. tasks [other app, this app] gives
                // 2.
                if (info.topActivity.getPackageName().equals(packageName)) {
                    return 2;
                }
            }
            return 0;
        }
    }

    public static boolean isProessRunning(Context context, String proessName) {

        boolean isRunning = false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();

        // Scans the whole list without stopping at a match; the name must be equal exactly.
        for (ActivityManager.RunningAppProcessInfo appProcess : lists) {

            if (appProcess.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * 判断Activity是否已在运行的任务中启动
     *
     * @return true:已启动 false:未启动
     */
    public static boolean isExsitMianActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        // An activity that does not resolve returns false without querying tasks.
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); // 获取最近的10个任务的信息
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                // baseActivity is the task's root, so this matches only tasks started from cls,
                // not tasks where cls sits on top of another root.
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环
                }
            }
        }
        return flag;
    }
}
