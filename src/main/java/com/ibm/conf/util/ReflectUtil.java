package com.ibm.conf.util;

public class ReflectUtil {

	/**
	 * 字段名首字母大写，"get" + 它即为getter名
	 * @param fieldName
	 * @return
	 */
	public static String getMethodName(String fieldName) {
		// "city" gives "City". An empty name throws, since substring(0, 1) needs one character.
		return fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
	}

}
