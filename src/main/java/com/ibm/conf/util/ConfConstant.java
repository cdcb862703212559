/*
 * Shared string and integer codes for the configuration layer: template kinds, user levels, chart
 * styles, front-end control types, condition value kinds, filter-condition module levels, table
 * and table-field kinds, display texts for null and empty filter values, permission levels, access
 * modes, any/all filter modes and data source kinds. Several groups appear twice, once as named
 * constants and once as an array listing the same strings. That lets code iterate over a group or
 * compare against one member. All fields are static and only moduleTypes is not final, so that
 * array reference can be reassigned at runtime.
 */
package com.ibm.conf.util;

public class ConfConstant {
    /**
     * 模板类型
     * 数据模板、图表模板
     * 页面模板
     */
    public static String[] moduleTypes={"chart","data","page"};

    /**
     * 用户等级
     */
    public static final String userType_user="user";
    public static final String userType_administrator="administrator";
    /**
     * 图表样式
     */
    public static final String chartStyle_Hchart="Hchart";
    public static final String chartStyle_Echart="Echart";
    /**
     * 前端控件类型
     */
    public static final String[] frontElementTypes={"text","radio","checkbox","select","date","mulitiselect","between"};

    /**
     * 条件值对象的类型
     */
    public static final String condition_value_type_constant="constant";//传固定值
    public static final String condition_value_type_variable="variable";//传变量值
    public static final String condition_value_type_individuation="individuation";//个性化数据处理逻辑
    /**
     * Holds exactly the three condition value constants above, in the same order.
     */
    public static final String[] condition_value_types={"constant","variable","individuation"};

    /**
     * 跳转的条件传递过程中模块类型
     */
    public static final String module_page="page";
    /**
     * The page, chart and data codes equal entries of moduleTypes, while plane exists only in this
     * jump group.
     */
    public static final String module_plane="plane";
    public static final String module_chart="chart";
    public static final String module_data="data";

    /**
     * 字段筛选条件体系
     * 数据解析模块——数据模块——图表模块——页面模块
     */
    public static final String condition_module_type_data="data";
    /**
     * The data, chart and page codes share their strings with moduleTypes, so one value can be
     * compared against either group.
     */
    public static final String condition_module_type_chart="chart";
    public static final String condition_module_type_page="page";
    public static final String condition_module_type_table="table";
    public static final String condition_module_type_column="columnClassify";
    public static final String condition_module_type_group="group";
    /**条件组*/
    public static final String condition_group_type="conditionGroup";
    /**筛选条件*/
    public static final String condition_type="condition";

    /**
     * 表单类型
     */
    public static final String[] tabTypes={"crosstab","summarytab","detailtab","syncdata","retentionrate"};
    /**
     * Each of these five constants repeats one tabTypes entry, in the array's order.
     */
    public static final String tabType_crosstab="crosstab";
    public static final String tabType_summarytab="summarytab";
    public static final String tabType_detailtab="detailtab";
    public static final String tabType_syncdata="syncdata";
    public static final String tabType_retentionratetab="retentionrate";
    /**
     * 表单字段类型
     */
    public static final String[] tabFieldTypes={"line","list","data"};
    /**
     * These three constants repeat the tabFieldTypes entries, in the same order.
     */
    public static final String tabFieldType_line="line";
    public static final String tabFieldType_list="list";
    public static final String tabFieldType_data="data";

    /**
     * 数据筛选条件中的设置空值和空白值的时候，使用以下显示值
     */
    public static final String special_value_null="未知";
    public static final String special_value_empty="空值";

    /**
     * 权限划分
     *  最多支持10个级重划分
     */
    public static final int auth_allow=10;
    /**
     * The levels are ordered allow 10 > part 5 > denied 0, so they can be compared numerically.
     */
    public static final int auth_part=5;
    public static final int auth_denied=0;
    //只读
    public static final String access_type_read="read";
    //读写
    public static final String access_type_write="write";

    /**条件筛选方式*/
    public static final String conditionFilterType_any="any";
    public static final String conditionFilterType_all="all";

    /**************************************各类数据库**************************************/
    public static final String DATA_SOURCE_MYSQL="mysql";
    /**
     * hive1 and hive2 are separate keys, so each needs its own branch wherever the data source
     * kind is matched.
     */
    public static final String DATA_SOURCE_SQLSERVER="sqlserver";
    public static final String DATA_SOURCE_ORACLE="oracle";
    public static final String DATA_SOURCE_postgresql="postgresql";
    public static final String DATA_SOURCE_hive1= "hive1";
    public static final String DATA_SOURCE_hive2= "hive2";
}
