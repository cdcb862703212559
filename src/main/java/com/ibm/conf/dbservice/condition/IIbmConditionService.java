package com.ibm.conf.dbservice.condition;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.table.CustomizedTable;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ibm_condition 数据库处理服务
 *
 */
public interface IIbmConditionService {

    /**
     * 创建 ibm_condition 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableIbmCondition(Map<String, Object> param);
    /**
     * 查询 ibm_condition 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<IbmCondition> selectIbmConditions(Map<String, Object> param);

    /**
     * 向 ibm_condition 表中插入一条记录
     * @param ibmCondition 表记录
     * @return 插入结果
     */
    Integer insertIbmCondition(IbmCondition ibmCondition);
    /**
     * 向 ibm_condition 表中批量插入记录
     * @param ibmConditionList 表记录列表
     * @return 插入结果
     */
    Integer insertIbmConditions(List<IbmCondition> ibmConditionList);

    /**
     * 更新 ibm_condition 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateIbmCondition(Map<String, Object> param);

    /**
     * 删除 ibm_condition 表记录
     * @param ibmUser 当前用户
     * @param conditionType 条件类型
     * @param pageId 页面id
     * @param dataTableId 数据表id
     * @return 删除结果
     */
    Integer deleteIbmCondition(IbmUser ibmUser, String conditionType, Long pageId, Long dataTableId);

    /**
     * 删除条件表中的数据
     * @param ibmUser 当前用户
     * @param param 要删除的条件
     * @return 删除结果
     */
    Integer deleteIbmCondition(IbmUser ibmUser, IbmCondition param);

    /**
     * 根据用户和数据表类型删除条件数据
     * @param ibmUser 当前用户
     * @param conditionDbType 数据表类型
     * @param conditionDbId 数据表id
     * @return 删除结果
     */
    Integer deleteConditions(IbmUser ibmUser, String conditionDbType, Long conditionDbId);

    /**
     * 删除条件表中的数据
     * @param conditionId 条件id
     * @param conditionType 条件类型
     * @return 删除结果
     */
    Integer deleteConditionByRefTable(Long conditionId, String conditionType);

    /**
     * 删除条件表中的数据
     * @param customizedTable 自定义表
     * @return 删除结果
     */
    Integer deleteConditions(CustomizedTable customizedTable);

    /**
     * 查询条件公共表的数据
     * @return 查询结果
     */
    List<IbmCondition> selectPublicConditions();
}
