package com.ibm.conf.dbservice.authority;

import com.ibm.conf.domain.authority.UserLog;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * user_log 数据库处理服务
 *
 */
public interface IUserLogService {

    /**
     * 创建 user_log 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableUserLog(Map<String, Object> param);
    /**
     * 查询 user_log 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<UserLog> selectUserLogs(Map<String, Object> param);

    /**
     * 向 user_log 表中插入一条记录
     * @param userLog 表记录
     * @return 插入结果
     */
    Integer insertUserLog(UserLog userLog);
    /**
     * 向 user_log 表中批量插入记录
     * @param userLogList 表记录列表
     * @return 插入结果
     */
    Integer insertUserLogs(List<UserLog> userLogList);

    /**
     * 更新 user_log 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateUserLog(Map<String, Object> param);

    /**
     * 删除 user_log 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteUserLog(Map<String, Object> param);
}
