/*
 * Static, standalone string helpers. They format numbers without a zero fraction, count whole
 * years between a date and now, and map a class name to an activity class. They also decode bytes
 * through ByteTransformer, shorten large counts, and check email and username patterns.
 */
package app.util;

import android.text.TextUtils;

import com.solnora.live.ui.me.EditActivity;
import com.solnora.live.ui.me.RankActivity;
import com.solnora.live.ui.me.WebviewActivity;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static String doubleToString(double num){
        // Math.round equals the value only for whole numbers; e.g. 3.0 gives "3" and 2.5 gives
        // "2.5".
        if(Math.round(num) - num == 0){
            return String.valueOf((long)num);
        }
        return String.valueOf(num);
    }

    public static String formatNumericString(String numStr){
        if(TextUtils.isEmpty(numStr)){
            return "";
        }

        // Strings over 7 characters are returned as given without parsing; shorter ones like
        // "12.0" become "12", and text that does not parse comes back unchanged.
        if(numStr.length() > 7){
            return numStr;
        }

        try {
            double num = Double.parseDouble(numStr);
            if(Math.round(num) - num == 0){
                return String.valueOf((long)num);
            }
            return String.valueOf(num);
        }catch (NumberFormatException e ){
            e.printStackTrace();
            return numStr;
        }
    }

    /**
     * 计算到当前时间的年数
     */
    public static int yearsSinceDateString(String dateString){
        Date date = null;
        if(!TextUtils.isEmpty(dateString)){
            // If parsing fails, date stays null and the result is 0.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
            try {
                date = dateFormat.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return yearsSinceDate(date);
    }

    /**
     * 计算到当前时间的年数
     */
    public static int yearsSinceDate(Date date) {
        // Stays 0 for a null date or one after now.
        int years = 0;
        Calendar current = Calendar.getInstance();
        if (date != null && !current.before(date)) {
            int currentYear = current.get(Calendar.YEAR);
            int currentMonth = current.get(Calendar.MONTH);
            int currentDay = current.get(Calendar.DAY_OF_MONTH);

            current.setTime(date);
            int year = current.get(Calendar.YEAR);
            int month = current.get(Calendar.MONTH);
            int day = current.get(Calendar.DAY_OF_MONTH);

            years = currentYear - year;
            // The year difference drops by one while this year's month and day are still before
            // the date's; e.g. a difference of 24 with that day not yet reached gives 23, and the
            // day itself already counts.
            if (currentMonth > month || (currentMonth == month && currentDay >= day)) {

            } else {
                years--;
            }
        }
        return years;
    }

    public static Class<?> getActivityClass(String className){
        Class<?> target;
        try {
            // String.valueOf turns null into "null", which names no class, so the result is null;
            // the substring matches redirect the listed names to this app's activities, and any
            // other name loads as given.
            String targetClassName = String.valueOf(className);
            if(targetClassName.contains("EditInfoActivity") || targetClassName.contains("AuthActivity")){
                targetClassName = EditActivity.class.getName();
            }else if(targetClassName.contains("WebViewActivity")){
                targetClassName = WebviewActivity.class.getName();
            }else if(targetClassName.contains("RankActivity")){
                targetClassName = RankActivity.class.getName();
            }
            target = Class.forName(targetClassName);
        } catch (ClassNotFoundException e) {
            target = null;
        }
        return target;
    }

    public static String decodeString(String encoded){
        try {
            // Each char maps to one byte through ISO-8859-1, the bytes go through ByteTransformer,
            // and the result is rebuilt with the platform default charset; null or empty output
            // and any exception give "".
            byte[] bytes = encoded.getBytes(StandardCharsets.ISO_8859_1);
            bytes = ByteTransformer.INSTANCE.transform(bytes);
            if(null == bytes || bytes.length < 1){
                return "";
            }
            return new String(bytes);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // e.g. 1500 gives "1.5k" and 12345 gives "12.3k"; DecimalFormat rounds half-even and uses
        // the default locale's decimal separator.
        return decimalFormat.format(new Double(count) / 1000) + "k";
    }

    /**
     * 判断邮箱是否合法
     */
    public static boolean isEmail(String email){
        String check = "^[a-zA-Z0-9\\._-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();

    }

    /**
     * @Description ： 判断字符串是否符合规则,只能是包含数字与英文大小写且为6-18个字符
     */
    public static boolean isValidUsername(String str){
        // Only 6 to 18 ASCII letters or digits pass; "abc123" does, while "abc_123" and "abc12" do
        // not.
        String match = "^[a-zA-Z0-9]{6,18}$";
        if(str.matches(match)){
            return true;
        } else {
            return false;
        }
    }

    //字符串非空、第二个参数不为0且字符串长度至少为5
    public static boolean isNonEmptyAndLong(String str,int length){
        return !TextUtils.isEmpty(str) && length != 0 && str.length() >= 5;
    }

    //去除字符串中的空格
    public static String removeSpaces (String str){
        // Only the plain space character is removed; tabs and other whitespace stay.
        return str.replaceAll(" ", "");
    }

}
