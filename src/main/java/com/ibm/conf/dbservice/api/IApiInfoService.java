package com.ibm.conf.dbservice.api;

import com.ibm.conf.domain.api.ApiInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * api_info 数据库处理服务
 *
 */
public interface IApiInfoService {

    /**
     * 创建 api_info 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableApiInfo(Map<String, Object> param);
    /**
     * 查询 api_info 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<ApiInfo> selectApiInfos(Map<String, Object> param);

    /**
     * 向 api_info 表中插入一条记录
     * @param apiInfo 表记录
     * @return 插入结果
     */
    Integer insertApiInfo(ApiInfo apiInfo);
    /**
     * 向 api_info 表中批量插入记录
     * @param apiInfoList 表记录列表
     * @return 插入结果
     */
    Integer insertApiInfos(List<ApiInfo> apiInfoList);

    /**
     * 更新 api_info 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateApiInfo(Map<String, Object> param);

    /**
     * 删除 api_info 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteApiInfo(Map<String, Object> param);
}
