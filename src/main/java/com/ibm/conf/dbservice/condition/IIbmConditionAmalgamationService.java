package com.ibm.conf.dbservice.condition;

import com.ibm.conf.domain.condition.IbmConditionAmalgamation;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ibm_condition_amalgamation 数据库处理服务
 *
 */
public interface IIbmConditionAmalgamationService {

    /**
     * 创建 ibm_condition_amalgamation 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableIbmConditionAmalgamation(Map<String, Object> param);
    /**
     * 查询 ibm_condition_amalgamation 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<IbmConditionAmalgamation> selectIbmConditionAmalgamations(Map<String, Object> param);

    /**
     * 向 ibm_condition_amalgamation 表中插入一条记录
     * @param ibmConditionAmalgamation 表记录
     * @return 插入结果
     */
    Integer insertIbmConditionAmalgamation(IbmConditionAmalgamation ibmConditionAmalgamation);
    /**
     * 向 ibm_condition_amalgamation 表中批量插入记录
     * @param ibmConditionAmalgamationList 表记录列表
     * @return 插入结果
     */
    Integer insertIbmConditionAmalgamations(List<IbmConditionAmalgamation> ibmConditionAmalgamationList);

    /**
     * 更新 ibm_condition_amalgamation 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateIbmConditionAmalgamation(Map<String, Object> param);

    /**
     * 删除 ibm_condition_amalgamation 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteIbmConditionAmalgamation(Map<String, Object> param);
}
