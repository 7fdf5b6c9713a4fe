/*
 * Text helpers for input fields, prices and order screens: stripping spaces from an EditText,
 * formatting a price to at most two decimals with a currency prefix, copying to the clipboard,
 * mapping server status codes case-insensitively to Chinese labels, spotting login-related request
 * URLs and checking numeric strings. formatPriceText builds on formatDecimal, which returns an
 * empty string for input it cannot parse. The string status mappers return an empty string for
 * unknown codes.
 */
package plat.szxingfang.com.common_lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class TextUtil {


    /**
     * Acts only when the text holds a space. It joins the pieces left after splitting on spaces,
     * so "ab c" becomes "abc", then puts the cursor back. The space-free result fails the contains
     * check, so a second call on it changes nothing. selectionStart must not exceed the shortened
     * length, or setSelection throws.
     */
    public static void removeSpacesAndSetText(EditText editText, CharSequence s, int selectionStart) {
        if (s.toString().contains(" ")) {
            String[] split = s.toString().split(" ");
            StringBuilder stringBuilder = new StringBuilder();
            for (String spitStr : split) {
                stringBuilder.append(spitStr);
            }
            editText.setText(stringBuilder.toString());
            editText.setSelection(selectionStart);
        }
    }

    /**
     * formatDecimal turns "0" or "0.00" into "0", which gets the pending label instead of ￥0. "12"
     * shows as ￥12, and text it cannot parse gives an empty string.
     */
    public static String formatPriceText(String price) {
        String s1 = formatDecimal(price);
        if (!TextUtils.isEmpty(s1)) {
            if (!s1.equals("0") && !s1.equals("0.0") && !s1.equals("0.00")) {
                return "￥" + s1;
            }
            return "待定";
        }

        return "";
    }

    /**
     * If getSystemService returns null, nothing is copied and no error is raised; the clip label
     * is fixed.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Matching ignores case, so "unpaid" and "UNPAID" give the same label; null, empty or unknown
     * codes give an empty string.
     */
    public static String getPaymentStatusText(String payStatus) {

        String paymentStatus = "";

        if (!TextUtils.isEmpty(payStatus)) {
            if (payStatus.equalsIgnoreCase("UNPAID")) {
                paymentStatus = "待付款";//待付款
            } else if (payStatus.equalsIgnoreCase("CANCELED")) {
                paymentStatus = "已取消"; //已取消
            } else if (payStatus.equalsIgnoreCase("PAYING")) {
                paymentStatus = "付款中";//付款中
            } else if (payStatus.equalsIgnoreCase("TO_BE_PICKED_UP")) {
                paymentStatus = "待提货";//待提货
            } else if (payStatus.equalsIgnoreCase("REFUNDING")) {
                paymentStatus = "退款中"; //退款中
            } else if (payStatus.equalsIgnoreCase("COMPLETED")) {
                paymentStatus = "已完成"; //已完成
            } else if (payStatus.equalsIgnoreCase("REFUNDED")) {
                paymentStatus = "已退款"; //已退款
            } else if (payStatus.equalsIgnoreCase("TO_BE_SENT")) {
                paymentStatus = "待发货";//待发货
            } else if (payStatus.equalsIgnoreCase("TO_BE_CONFIRMED_RECEIVE")) {
                paymentStatus = "待收货";//待收货
            }
        }
        return paymentStatus;
    }

    public static String getRefundStatusText(String level) {

        String paymentStatus = "";

        if (!TextUtils.isEmpty(level)) {
            if (level.equalsIgnoreCase("PENDING")) {
                paymentStatus = "请等待商家处理";
            } else if (level.equalsIgnoreCase("CANCELED")) {
                paymentStatus = "退款取消";
            } else if (level.equalsIgnoreCase("REFUSED")) {
                paymentStatus = "退款拒绝";
            } else if (level.equalsIgnoreCase("REFUNDING")) {
                paymentStatus = "商家已同意退款";
            } else if (level.equalsIgnoreCase("SUCCEED")) {
                paymentStatus = "退款成功";
            } else if (level.equalsIgnoreCase("FAILED")) {
                paymentStatus = "退款失败";
            }
        }
        return paymentStatus;
    }

    /**
     * Here FAILED shares the in-progress label with REFUNDING, and PENDING has its own wording
     * distinct from getRefundStatusText.
     */
    public static String getRefundProcessText(String level) {

        String paymentStatus = "";

        if (!TextUtils.isEmpty(level)) {
            if (level.equalsIgnoreCase("PENDING")) {
                paymentStatus = "退款待处理";
            } else if (level.equalsIgnoreCase("CANCELED")) {
                paymentStatus = "退款取消";
            } else if (level.equalsIgnoreCase("REFUSED")) {
                paymentStatus = "退款拒绝";
            } else if (level.equalsIgnoreCase("REFUNDING")) {
                paymentStatus = "退款处理中";
            } else if (level.equalsIgnoreCase("FAILED")) {
                paymentStatus = "退款处理中";
            } else if (level.equalsIgnoreCase("SUCCEED")) {
                paymentStatus = "退款成功";
            }

        }
        return paymentStatus;
    }

    /**
     * Any other non-empty code returns an empty string.
     */
    public static String getReservationStatusText(String level) {

        String paymentStatus = "";

        // an empty status counts as reserved
        if (TextUtils.isEmpty(level) || level.equalsIgnoreCase("ORDER")) {
            paymentStatus = "已预约";
        } else if (level.equalsIgnoreCase("CANCEL")) {
            paymentStatus = "已取消";
        } else if (level.equalsIgnoreCase("FINISH")) {
            paymentStatus = "已完成";
        } else if (level.equalsIgnoreCase("EXPIRE")) {
            paymentStatus = "已过期";
        }
        return paymentStatus;
    }

    /**
     * A plain substring test, so a URL with a host prefix or query string still matches any listed
     * path; null or empty gives false.
     */
    public static boolean isLoginUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.contains("plat/login") || url.contains("plat/experience/login")
                || url.contains("mobile/clientUser/login") || url.contains("mobile/clientUser/loginByWeChat")
                || url.contains("mobile/clientUser/bindingUserPhone") || url.contains("mobile/clientUser/bindingUserWeChat")
                || url.contains("plat/weChat/checkPhone") || url.contains("plat/weChat/bindPhone")
                || url.contains("plat/phone/login") || url.contains("plat/switchLogin/consumer")
                || url.contains("plat/switchLogin/shop"));
    }

    /**
     * Accepts an optional minus sign, digits and an optional fraction: "-12.5" passes, while "+3",
     * ".5" and "1." fail. A null argument makes matcher throw NullPointerException.
     */
    public static boolean isNumeric(String string) {
        Pattern pattern = Pattern.compile("^(-?\\d+)(\\.\\d+)?$");
        return pattern.matcher(string).matches();
    }

    /**
     * Rounds to two decimals with DecimalFormat's default HALF_EVEN mode, then drops a ".00" tail:
     * "12" gives "12", "12.5" gives "12.50" and "3.14159" gives "3.14". Null or unparsable input
     * is caught and yields an empty string.
     */
    public static String formatDecimal(String priceStr) {
        double price;
        try {
            price = Double.parseDouble(priceStr);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String priceResult = decimalFormat.format(price);
        if (priceResult.endsWith(".0")) {
            priceResult = priceResult.replace(".0", "");
        } else if (priceResult.endsWith(".00")) {
            priceResult = priceResult.replace(".00", "");
        }
        return priceResult;
    }

    /**
     * Only 0, 1 and 2 have their own labels; every other value, negatives included, maps to the
     * cancelled label.
     */
    public static String getPayStatusText(int payStatus) {
        String payStatusText = "";
        if (payStatus == 0) {
            payStatusText = "待付款";
        } else if (payStatus == 1) {
            payStatusText = "已付款";
        } else if (payStatus == 2) {
            payStatusText = "已过期";
        } else {
            payStatusText = "已取消";
        }
        return payStatusText;
    }
}
