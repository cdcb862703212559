package com.ibm.conf.dbservice.api;

import com.ibm.conf.domain.api.ApiInvokeLog;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * api_invoke_log 数据库处理服务
 *
 */
public interface IApiInvokeLogService {

    /**
     * 创建 api_invoke_log 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableApiInvokeLog(Map<String, Object> param);
    /**
     * 查询 api_invoke_log 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<ApiInvokeLog> selectApiInvokeLogs(Map<String, Object> param);

    /**
     * 向 api_invoke_log 表中插入一条记录
     * @param apiInvokeLog 表记录
     * @return 插入结果
     */
    Integer insertApiInvokeLog(ApiInvokeLog apiInvokeLog);
    /**
     * 向 api_invoke_log 表中批量插入记录
     * @param apiInvokeLogList 表记录列表
     * @return 插入结果
     */
    Integer insertApiInvokeLogs(List<ApiInvokeLog> apiInvokeLogList);

    /**
     * 更新 api_invoke_log 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateApiInvokeLog(Map<String, Object> param);

    /**
     * 删除 api_invoke_log 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteApiInvokeLog(Map<String, Object> param);
}
