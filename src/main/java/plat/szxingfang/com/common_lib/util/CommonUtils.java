/*
 * Static helpers that turn order, refund and payment status codes into Chinese labels and format
 * money strings. They also pick out login-related URLs and strip spaces from an EditText. Each
 * method stands alone and shares no state with the others.
 */
package plat.szxingfang.com.common_lib.util;

import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * description: 公共工具类
 */

public class CommonUtils {
    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String value) {
        // Accepts an optional minus sign, digits, then an optional dot followed by digits. For
        // example, "-3.5" matches, while ".5" and "3." do not.
        Pattern pattern = Pattern.compile("^(-?\\d+)(\\.\\d+)?$");
        return pattern.matcher(value).matches();
    }

    public static String getStateString(String result) {
        String state = "";
        // A null or empty result gets the same label as "ORDER". An unknown code returns an empty
        // string.
        if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("ORDER")) {
            state = "已预约";
        } else if (result.equalsIgnoreCase("CANCEL")) {
            state = "已取消";
        } else if (result.equalsIgnoreCase("FINISH")) {
            state = "已完成";
        } else if (result.equalsIgnoreCase("EXPIRE")) {
            state = "已过期";
        }
        return state;
    }

    public static String getStatePlateCString(String result) {
        String state = "";
        // Codes are compared ignoring case. A null, empty or unknown code yields an empty string.
        if (!TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("UNPAID")) {
                state = "待付款";
            } else if (result.equalsIgnoreCase("CANCELED")) {
                state = "已取消";
            } else if (result.equalsIgnoreCase("PAYING")) {
                state = "付款中";
            } else if (result.equalsIgnoreCase("TO_BE_PICKED_UP")) {
                state = "待提货";
            } else if (result.equalsIgnoreCase("REFUNDING")) {
                state = "退款中";
            } else if (result.equalsIgnoreCase("COMPLETED")) {
                state = "已完成";
            } else if (result.equalsIgnoreCase("REFUNDED")) {
                state = "已退款";
            } else if (result.equalsIgnoreCase("TO_BE_SENT")) {
                state = "待发货";
            } else if (result.equalsIgnoreCase("TO_BE_CONFIRMED_RECEIVE")) {
                state = "待收货";
            }
        }
        return state;
    }

    public static String getStateRefundString(String result) {
        String state = "";
        if (!TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("PENDING")) {
                state = "退款待处理";
            } else if (result.equalsIgnoreCase("CANCELED")) {
                state = "退款取消";
            } else if (result.equalsIgnoreCase("REFUSED")) {
                state = "退款拒绝";
            } else if (result.equalsIgnoreCase("REFUNDING") || result.equalsIgnoreCase("FAILED") ) {
                state = "退款处理中";
            } else if (result.equalsIgnoreCase("SUCCEED")) {
                state = "退款成功";
            }
        }
        return state;
    }
    public static String getStateRefundDescString(String result) {
        String state = "";
        if (!TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("PENDING")) {
                state = "请等待商家处理";
            } else if (result.equalsIgnoreCase("CANCELED")) {
                state = "退款取消";
            } else if (result.equalsIgnoreCase("REFUSED")) {
                state = "退款拒绝";
            } else if (result.equalsIgnoreCase("REFUNDING")){
                state = "商家已同意退款";
            } else if (result.equalsIgnoreCase("SUCCEED")) {
                state = "退款成功";
            } else if (result.equalsIgnoreCase("FAILED")) {
                state = "退款失败";
            }
        }
        return state;
    }
    public static String moneyFormat(String strMoney) {
        double dbMoney = 0;
        try {
            // Input that cannot be parsed is logged and returns an empty string instead of a
            // number.
            dbMoney = Double.parseDouble(strMoney);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
        // Rounds to exactly two decimals, so "3.456" becomes "3.46" and "12" becomes "12.00".
        DecimalFormat format = new DecimalFormat("0.00");
        String result = format.format(dbMoney);
        // Only an all-zero fraction is dropped. "12.00" becomes "12", while "12.50" keeps its
        // decimals.
        if (result.endsWith(".0")) {
            result = result.replace(".0","");
        }
        else if (result.endsWith(".00"))
        {
            result = result.replace(".00","");
        }
        return result;


    }

    public static boolean isNeedGetToken(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Plain substring matching, so any URL containing one of these login or
            // account-binding paths returns true. A null or empty URL returns false.
            if (url.contains("plat/login") || url.contains("plat/experience/login")||
                    url.contains("mobile/clientUser/login") || url.contains("mobile/clientUser/loginByWeChat") ||
                    url.contains("mobile/clientUser/bindingUserPhone") || url.contains("mobile/clientUser/bindingUserWeChat")||
                    url.contains("plat/weChat/checkPhone") || url.contains("plat/weChat/bindPhone") ||
                    url.contains("plat/phone/login") || url.contains("plat/switchLogin/consumer") ||
                    url.contains("plat/switchLogin/shop")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去掉输入内容中的空格并重新设置光标位置
     *
     * @param editText 输入框
     * @param s        输入内容
     * @param start    光标位置
     */
    public static void checkBlankEditText(EditText editText, CharSequence s, int start) {
        // Splitting on spaces and joining the pieces removes every space, so "a b c" becomes
        // "abc". A later call on the cleaned text does nothing, because no spaces remain.
        if (s.toString().contains(" ")) {
            String[] str = s.toString().split(" ");
            String str1 = "";
            for (int i = 0; i < str.length; i++) {
                str1 += str[i];
            }
            editText.setText(str1);
            // start must not be larger than the length of the cleaned text, or placing the cursor
            // there fails.
            editText.setSelection(start);
        }
    }

    /**
     * 0待付款 1已付款 2已过期 其他已取消
     *
     */
    public static String getStateInt(int result) {
        String state = "";
        if (result==0) {
            state = "待付款";
        } else if (result==1) {
            state = "已付款";
        }else if (result==2) {
            state = "已过期";
        } else {
            state = "已取消";
        }
        return state;
    }
}
