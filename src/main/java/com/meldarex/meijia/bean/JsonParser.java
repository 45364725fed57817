/*
 * Turns a server JSON reply into a BeanBase and fills bean objects from JSON by reflection. parse
 * reads status and message, and only when status is 200 passes the data value to parseObject or
 * parseArray according to its JSON type. parseObject creates the named class and, for each JSON
 * key, calls a public one-argument setter named set plus the key with its first letter raised,
 * recursing into nested objects and arrays. parseArray applies parseObject to each object element.
 * Failures are caught and printed, and they turn the result into null, or into status -2 in parse.
 */
package com.meldarex.meijia.bean;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 默认解析
 * 
 */
public class JsonParser {

    /**
     * clazz is the full class name used for the data value. It is ignored when data is a plain
     * value such as a string or number, which is stored as it is.
     */
    public static BeanBase parse(String json, String clazz) {
        BeanBase base = new BeanBase();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("status"))
                base.setStatus(obj.getInt("status"));
            if (obj.has("message"))
                base.setMessage(obj.getString("message"));
            // A reply without a status key keeps whatever status BeanBase starts with. Any status
            // other than 200 leaves data unset, even when the reply has a data value.
            if (base.getStatus().intValue() == 200) {
                // 解析data数据
                if (obj.has("data")) {
                    // json模型数据
                    Object data = obj.get("data");
                    if (data instanceof JSONObject) {
                        base.setData(JsonParser.parseObject((JSONObject) data,
                                clazz));
                    } else if (data instanceof JSONArray) {
                        base.setData(JsonParser
                                .parseArray((JSONArray) data, clazz));
                    } else {
                        base.setData(data);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception raised in the try block, such as from malformed JSON, replaces the
            // result with status -2 and BeanBase's message for that code, so callers get an error
            // code instead of an exception.
            base.setStatus(-2);
            base.setMessage(BeanBase.getErrorMessage(-2));
            base.setData(null);
        }

        return base;
    }

    /**
     * Returns null for a null or empty object or a blank class name. The class needs a public
     * no-argument constructor for newInstance.
     */
    public static Object parseObject(JSONObject obj, String clazz) {
        Object object = null;
        if (obj == null || obj.length() == 0 || clazz == null
                || clazz.length() == 0)
            return object;
        try {
            Class<?> objClass = Class.forName(clazz);
            object = objClass.newInstance();
            Method methods[] = objClass.getMethods();
            // Indexed by name only. When several public methods share a name, the one getMethods
            // lists last wins, and only that one is tried.
            Map<String, Method> methodMap = new HashMap<String, Method>();
            for (int i = 0; i < methods.length; i++) {
                methodMap.put(methods[i].getName(), methods[i]);
            }
            String key = null;
            String strMethodName = null;
            Method method = null;
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()) {
                key = iterator.next().toString();
                // For example, the key role_type looks up setRole_type and the key city looks up
                // setCity. Keys with no such method are skipped.
                strMethodName = "set" + wordFirstToUpper(key);
                // get set方式
                if (methodMap.containsKey(strMethodName)) {
                    method = methodMap.get(strMethodName);
                    Class<?>[] clazzs = method.getParameterTypes();
                    if (clazzs.length != 1)
                        continue;
                    Object objItem = obj.get(key);
                    if (objItem instanceof JSONObject) {
                        // A setter taking Object gets its class from the sibling key "<key>_type":
                        // the value "UserFile" gives com.meldarex.meijia.bean.BeanUserFile.
                        String strClazz = clazzs[0].getName();
                        // Object类型的属性由 key_type 指定具体的Bean类
                        if (Object.class.getName().equals(clazzs[0].getName())
                                && obj.has(key + "_type")) {
                            strClazz = "com.meldarex.meijia.bean.Bean"
                                    + obj.getString(key + "_type");
                        }
                        Object targetObject = parseObject(
                                (JSONObject) objItem, strClazz);
                        method.invoke(object, targetObject);
                    } else if (objItem instanceof JSONArray) {
                        // The setter must take a generic type such as List<BeanStyle>, whose
                        // single type argument names the element class. With a raw parameter type
                        // the cast below throws, and the whole object comes back null.
                        Type[] genericTypes = method
                                .getGenericParameterTypes();
                        if (genericTypes.length != 1)
                            continue;
                        ParameterizedType pt = (ParameterizedType) genericTypes[0];
                        Type classTypes[] = pt.getActualTypeArguments();
                        if (classTypes.length != 1)
                            continue;
                        if (Object.class.getName().equals(
                                ((Class<?>) classTypes[0]).getName())) {
                            if (obj.has(key + "_type")) {
                                Object targetObjects = parseArray(
                                        (JSONArray) objItem, "com.meldarex.meijia.bean.Bean"
                                                + obj.getString(key
                                                        + "_type"));
                                method.invoke(object, targetObjects);
                            }
                        } else {
                            Object targetObjects = parseArray((JSONArray) objItem,
                                    ((Class<?>) classTypes[0]).getName());
                            method.invoke(object, targetObjects);
                        }
                    } else {
                        // 直接的属性
                        if (clazzs[0].getName().equals(
                                objItem.getClass().getName())
                                || (clazzs[0] == int.class && objItem instanceof Integer)
                                || (clazzs[0] == boolean.class && objItem instanceof Boolean)) {
                            // Set on an exact class-name match, or when a setter taking a primitive
                            // int or boolean receives the matching boxed JSON value.
                            method.invoke(object, objItem);
                        } else {
                            // A JSON string sent to an int setter, or a number sent to a String
                            // setter, ends up here and the field keeps its default.
                            // JSONObject.NULL values never match either.
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An error in any one field drops the whole object, not just that field.
            object = null;
        }
        return object;
    }

    public static List parseArray(JSONArray array, String clazz) {
        List objectList = null;
        if (array == null || clazz == null || clazz.length() == 0)
            return objectList;
        try {
            objectList = new ArrayList();
            Object object = null;
            // The class is loaded before the loop, so an unknown class name returns null even for
            // an empty array. A null array returns null, while an empty array returns an empty
            // list.
            Class<?> objClass = Class.forName(clazz);
            Method methods[] = objClass.getMethods();
            Map<String, Method> methodMap = new HashMap<String, Method>();
            for (int i = 0; i < methods.length; i++) {
                methodMap.put(methods[i].getName(), methods[i]);
            }
            Object objItem = null;
            for (int i = 0; i < array.length(); i++) {
                objItem = array.get(i);
                if (objItem instanceof JSONObject) {

                    object = JsonParser.parseObject((JSONObject) objItem, clazz);

                    // Elements that parseObject could not build are dropped, so the list can be
                    // shorter than the array.
                    if (object != null)
                        objectList.add(object);
                } else if (objItem instanceof JSONArray) {
                    // 嵌套数组不解析
                } else {
                    // 直接的属性
                    if (clazz.equals(objItem.getClass().getName())) {
                        // Plain elements are kept only when their class name equals clazz. For
                        // example, clazz java.lang.String keeps strings and skips numbers.
                        objectList.add(objItem);
                    } else {
                        continue;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            objectList = null;
        }
        return objectList;
    }

    // 字符串首字母变成大写
    public static String wordFirstToUpper(String str) {
        char[] ch = str.toCharArray();
        // Subtracting 32 maps an ASCII lowercase letter to its capital, so 'r' becomes 'R' and
        // role_type becomes Role_type. Any other first character is left unchanged, and an empty
        // string throws at ch[0].
        if (ch[0] >= 'a' && ch[0] <= 'z') {
            ch[0] = (char) (ch[0] - 32);
        }
        return String.format("%c%s", (int) ch[0], str.substring(1));
    }
}
