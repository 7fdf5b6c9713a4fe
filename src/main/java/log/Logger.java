/*
 * Static facade in which each method forwards to the instance returned by g_2.b(). init passes the
 * Context, disableLogging passes false, and info, debug, warn and error pass the tag and message,
 * plus the Throwable for error.
 */
package log;

import android.content.Context;

import com.meizu.cloud.pushsdk.b.g_2;

public class Logger {
    public static void disableLogging(){
        g_2.b().a(false);
    }
    public static void init(Context context){
        g_2.b().a(context);
    }
    public static void info(String tag , String msg){
        g_2.b().b(tag, msg);
    }
    public static void error(String tag , String msg, Throwable t){
        g_2.b().a(tag, msg, t);
    }
    public static void debug(String tag , String msg){
        g_2.b().a(tag, msg);
    }
    public static void warn(String tag , String msg){
        g_2.b().d(tag, msg);
    }
}
