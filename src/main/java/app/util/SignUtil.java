/*
 * Builds a single string from a map: keys are sorted in ascending String order, the sign and
 * sign_type entries and any null or empty value are left out, and pairs are written as key=value
 * joined by &.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SignUtil {

    /**
     * 将 map 按照字典序排序，并以 &key=value 的形式组成成字符串返回
     */
    public static String toSortedQueryString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.size());
        for (String key : params.keySet()) {
            // Filtering happens before sorting, so skipped keys never reach the output. For {b=2,
            // a=1, sign=x, c=} only a and b survive.
            if ("sign".equals(key) || "sign_type".equals(key) || params.get(key) == null || params.get(key).equals("")) {
                continue;
            }
            keys.add(key);
        }
        // 这里将 map.keySet()（所有 key）按照字典序排序
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            // The & follows every pair but the last, so the example gives a=1&b=2. An empty or
            // fully filtered map gives an empty string.
            sb.append(i == keys.size() - 1 ? key + "=" + value : key + "=" + value + "&");
        }
        return sb.toString();
    }

    // 在前缀后追加时间戳和 7 位随机数字
    private String generateUniqueName(String filename) {
        Random random = new Random();

        StringBuilder sb = new StringBuilder(filename);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        sb.append(format.format(new Date()));

        int length = 7;
        for (int i = 0; i < length; i++) {
            int val = random.nextInt(10);
            sb.append(val);
        }
        return sb.toString();
    }
}
