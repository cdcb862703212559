/*
 * Converts between JSON text and plain Java values with json-lib. getJson serializes any object
 * through JSONObject. The two parse methods pass every object through toMap, and toMap calls
 * toValue on each value. toValue recurses, so nested objects become insertion-ordered maps, arrays
 * become lists, JSON null becomes Java null, and Integer becomes Long.
 */
package com.ibm.conf.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

public class JsonUtil {

	/**
	 * 将对象转换成json字符串
	 * @param object
	 * @return
	 */
	public static String getJson(Object object) {
		return JSONObject.fromObject(object).toString();
	}

	/**
	 * 将json数组转换成list
	 * @param json
	 * @return
	 */
	public static List<Map<String, Object>> readJson2List(String json) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Every array element must be a JSON object; any other element fails the cast.
		for (Object object : JSONArray.fromObject(json)) {
			list.add(toMap((JSONObject) object));
		}
		return list;
	}

	/**
	 * 将json对象转换成map
	 * @param json
	 * @return
	 */
	public static Map<String, Object> parseJSON2Map(String json) {
		return toMap(JSONObject.fromObject(json));
	}

	private static Map<String, Object> toMap(JSONObject jsonObject) {
		// A LinkedHashMap keeps keys in the order json-lib iterates them.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Object key : jsonObject.keySet()) {
			map.put(key.toString(), toValue(jsonObject.get(key)));
		}
		return map;
	}

	// 嵌套的对象、数组转换成map、list，整数统一为Long
	private static Object toValue(Object value) {
		if (value instanceof JSONObject) {
			return toMap((JSONObject) value);
		} else if (value instanceof JSONArray) {
			List<Object> list = new ArrayList<Object>();
			for (Object object : (JSONArray) value) {
				list.add(toValue(object));
			}
			return list;
		} else if (value instanceof JSONNull) {
			return null;
		} else if (value instanceof Integer) {
			// Widening means ids such as 27001 come out as Long whatever their size, which is why
			// AuthorityTest can compare fitColumns with Long lists.
			return ((Integer) value).longValue();
		}
		return value;
	}

}
