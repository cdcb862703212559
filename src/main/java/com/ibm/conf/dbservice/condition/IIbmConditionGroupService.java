package com.ibm.conf.dbservice.condition;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.CustomizedTable;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ibm_condition_group 数据库处理服务
 *
 */
public interface IIbmConditionGroupService {

    /**
     * 创建 ibm_condition_group 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableIbmConditionGroup(Map<String, Object> param);
    /**
     * 查询 ibm_condition_group 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<IbmConditionGroup> selectIbmConditionGroups(Map<String, Object> param);

    /**
     * 向 ibm_condition_group 表中插入一条记录
     * @param ibmConditionGroup 表记录
     * @return 插入结果
     */
    Integer insertIbmConditionGroup(IbmConditionGroup ibmConditionGroup);
    /**
     * 向 ibm_condition_group 表中批量插入记录
     * @param ibmConditionGroupList 表记录列表
     * @return 插入结果
     */
    Integer insertIbmConditionGroups(List<IbmConditionGroup> ibmConditionGroupList);

    /**
     * 更新 ibm_condition_group 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateIbmConditionGroup(Map<String, Object> param);

    /**
     * 删除 ibm_condition_group 表记录
     * @param ibmUser 当前用户
     * @param pageId 页面id
     * @param userId 用户id
     * @param conditionType 条件类型
     * @return 删除结果
     */
    Integer deleteIbmConditionGroup(IbmUser ibmUser, Long pageId, Long userId, String conditionType);

    /**
     * 删除条件组表中的记录
     * @param conditionId 条件id
     * @param conditionType 条件类型
     * @return 删除结果
     */
    Integer deleteConditionGroupByRefTable(Long conditionId, String conditionType);

    /**
     * 删除条件组表中的记录
     * @param customizedTable 自定义表
     * @return 删除结果
     */
    Integer deleteConditionGroups(CustomizedTable customizedTable);

    /**
     * 查询条件组公共数据
     * @return 查询结果
     */
    List<IbmConditionGroup> selectPublicConditionGroups();
}
