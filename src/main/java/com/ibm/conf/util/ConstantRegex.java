/*
 * Regex patterns for table[n].fieldN references in form expressions and for a trailing order by
 * ending in asc or desc.
 */
package com.ibm.conf.util;

public class ConstantRegex {
    /**
     * 表单中表达式
     */
    public static final String tableFieldNameRegex = "table\\[[0-9]{1,30}\\]\\.[a-zA-Z]{1,20}[0-9]{1,3}";
    /**
     * 判断sql 语句包含sqlserver 最外层order by
     */
    public static final String sqlserverOrderByRegex = ".* order by .* (asc|desc)";

}
