package com.ibm.conf.dbservice.authority;

import com.ibm.conf.domain.authority.UserConfig;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * user_config 数据库处理服务
 *
 */
public interface IUserConfigService {

    /**
     * 创建 user_config 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableUserConfig(Map<String, Object> param);
    /**
     * 查询 user_config 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<UserConfig> selectUserConfigs(Map<String, Object> param);

    /**
     * 向 user_config 表中插入一条记录
     * @param userConfig 表记录
     * @return 插入结果
     */
    Integer insertUserConfig(UserConfig userConfig);
    /**
     * 向 user_config 表中批量插入记录
     * @param userConfigList 表记录列表
     * @return 插入结果
     */
    Integer insertUserConfigs(List<UserConfig> userConfigList);

    /**
     * 更新 user_config 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateUserConfig(Map<String, Object> param);

    /**
     * 删除 user_config 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteUserConfig(Map<String, Object> param);
}
