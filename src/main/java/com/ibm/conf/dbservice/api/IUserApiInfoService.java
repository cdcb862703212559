package com.ibm.conf.dbservice.api;

import com.ibm.conf.domain.api.UserApiInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * user_api_info 数据库处理服务
 *
 */
public interface IUserApiInfoService {

    /**
     * 创建 user_api_info 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableUserApiInfo(Map<String, Object> param);
    /**
     * 查询 user_api_info 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<UserApiInfo> selectUserApiInfos(Map<String, Object> param);

    /**
     * 向 user_api_info 表中插入一条记录
     * @param userApiInfo 表记录
     * @return 插入结果
     */
    Integer insertUserApiInfo(UserApiInfo userApiInfo);
    /**
     * 向 user_api_info 表中批量插入记录
     * @param userApiInfoList 表记录列表
     * @return 插入结果
     */
    Integer insertUserApiInfos(List<UserApiInfo> userApiInfoList);

    /**
     * 更新 user_api_info 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateUserApiInfo(Map<String, Object> param);

    /**
     * 删除 user_api_info 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteUserApiInfo(Map<String, Object> param);
}
