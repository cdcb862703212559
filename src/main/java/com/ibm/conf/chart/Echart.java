package com.ibm.conf.chart;

import com.ibm.conf.util.JsonUtil;

import java.io.Serializable;

/**
 * <p>
 * 统计图基类
 *
 */
public abstract class Echart implements Serializable {

    /**
     * 维度字段名
     */
    private String dimensionFieldName;

    /**
     * 数值字段名
     */
    private String dataFieldName;

    /**
     * 指标字段名
     */
    private String implicationFieldName;

    /**
     * 数值字段描述
     */
    private String dataFieldDesc;
    /**
     * 指标字段描述
     */
    private String implicationFieldDesc;

    /**
     * 视图标题
     */
    private String title;

    /**
     * 数值字段单位
     */
    private String dataUnit;

    /**
     * 指标字段单位
     */
    private String implicationUnit;

    /**
     * Keep this fixed. Changing it stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = -8149409787902639967L;

    /**
     * 根据json格式字符串转换为Echart对象
     *
     * @param jsonStr json格式字符串
     * @return Echart对象
     */
    public abstract Echart transformEchart(String jsonStr);

    /**
     * 将当前实体转为json格式字符串
     *
     * @return json格式字符串
     */
    public String transformJsonObject() {
        return JsonUtil.getJson(this);
    }

    /**
     * 获取维度字段名
     *
     * @return 维度字段名
     */
    public String getDimensionFieldName() {
        return dimensionFieldName;
    }

    /**
     * 设置维度字段名
     *
     * @param dimensionFieldName 维度字段名
     */
    public void setDimensionFieldName(String dimensionFieldName) {
        this.dimensionFieldName = dimensionFieldName;
    }

    /**
     * 获取数据字段名
     *
     * @return 数据字段名
     */
    public String getDataFieldName() {
        return dataFieldName;
    }

    /**
     * 设置数据字段名
     *
     * @param dataFieldName 数据字段名
     */
    public void setDataFieldName(String dataFieldName) {
        this.dataFieldName = dataFieldName;
    }

    /**
     * 获取指标字段名
     *
     * @return 指标字段名
     */
    public String getImplicationFieldName() {
        return implicationFieldName;
    }

    /**
     * 设置指标字段名
     *
     * @param implicationFieldName 指标字段名
     */
    public void setImplicationFieldName(String implicationFieldName) {
        this.implicationFieldName = implicationFieldName;
    }

    /**
     * 获取数值字段描述
     *
     * @return 数值字段描述
     */
    public String getDataFieldDesc() {
        return dataFieldDesc;
    }

    /**
     * 设置数值字段描述
     *
     * @param dataFieldDesc 数值字段描述
     */
    public void setDataFieldDesc(String dataFieldDesc) {
        this.dataFieldDesc = dataFieldDesc;
    }

    /**
     * 获取指标字段描述
     *
     * @return 指标字段描述
     */
    public String getImplicationFieldDesc() {
        return implicationFieldDesc;
    }

    /**
     * 设置指标字段描述
     *
     * @param implicationFieldDesc 指标字段描述
     */
    public void setImplicationFieldDesc(String implicationFieldDesc) {
        this.implicationFieldDesc = implicationFieldDesc;
    }

    /**
     * 获取视图标题
     *
     * @return 视图标题
     */
    public String getTitle() {
        // Null, the literal text "null", the quoted text "\"null\"", and blank or whitespace-only
        // titles all read as "-". The stored field keeps its raw value, so setTitle(null) followed
        // by getTitle() returns "-".
        return title != null && !title.equals("null") && !title.equals("\"null\"") && !title.trim().equals("") ? title : "-";
    }

    /**
     * 设置视图标题
     *
     * @param title 视图标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取数值字段单位
     *
     * @return 数值字段单位
     */
    public String getDataUnit() {
        // Only null and the exact text "null" become "". Unlike getTitle, the quoted "\"null\""
        // and blank strings are returned unchanged.
        if (dataUnit == null || "null".equals(dataUnit)) {
            return "";
        }
        return dataUnit;
    }

    /**
     * 设置数值字段单位
     *
     * @param dataUnit 数值字段单位
     */
    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    /**
     * 获取指标字段单位
     *
     * @return 指标字段单位
     */
    public String getImplicationUnit() {
        // No null or "null" mapping here, unlike getDataUnit, so callers may receive either as
        // stored.
        return implicationUnit;
    }

    /**
     * 设置指标字段单位
     *
     * @param implicationUnit 指标字段单位
     */
    public void setImplicationUnit(String implicationUnit) {
        this.implicationUnit = implicationUnit;
    }

    /**
     * 根据实例获取其对应图形的类名称
     *
     * @return 图表类型
     */
    public String getChartType() {
        // Class.toString() gives "class " plus the fully qualified name, so the result for a
        // subclass is its full name, such as "com.ibm.conf.chart.X". Moving or renaming a subclass
        // changes this value.
        return this.getClass().toString().replaceAll("class ", "");
    }
}
