package com.ibm.conf.dbservice.condition;

import com.ibm.conf.domain.condition.IbmPageCondition;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ibm_page_condition 数据库处理服务
 *
 */
public interface IIbmPageConditionService {

    /**
     * 创建 ibm_page_condition 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableIbmPageCondition(Map<String, Object> param);
    /**
     * 查询 ibm_page_condition 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<IbmPageCondition> selectIbmPageConditions(Map<String, Object> param);

    /**
     * 向 ibm_page_condition 表中插入一条记录
     * @param ibmPageCondition 表记录
     * @return 插入结果
     */
    Integer insertIbmPageCondition(IbmPageCondition ibmPageCondition);
    /**
     * 向 ibm_page_condition 表中批量插入记录
     * @param ibmPageConditionList 表记录列表
     * @return 插入结果
     */
    Integer insertIbmPageConditions(List<IbmPageCondition> ibmPageConditionList);

    /**
     * 更新 ibm_page_condition 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateIbmPageCondition(Map<String, Object> param);

    /**
     * 删除 ibm_page_condition 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteIbmPageCondition(Map<String, Object> param);
}
