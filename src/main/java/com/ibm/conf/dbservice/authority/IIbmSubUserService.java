package com.ibm.conf.dbservice.authority;

import com.ibm.conf.domain.authority.IbmSubUser;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ibm_sub_user 数据库处理服务
 *
 */
public interface IIbmSubUserService {

    /**
     * 创建 ibm_sub_user 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableIbmSubUser(Map<String, Object> param);
    /**
     * 查询 ibm_sub_user 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<IbmSubUser> selectIbmSubUsers(Map<String, Object> param);

    /**
     * 向 ibm_sub_user 表中插入一条记录
     * @param ibmSubUser 表记录
     * @return 插入结果
     */
    Integer insertIbmSubUser(IbmSubUser ibmSubUser);
    /**
     * 向 ibm_sub_user 表中批量插入记录
     * @param ibmSubUserList 表记录列表
     * @return 插入结果
     */
    Integer insertIbmSubUsers(List<IbmSubUser> ibmSubUserList);

    /**
     * 更新 ibm_sub_user 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateIbmSubUser(Map<String, Object> param);

    /**
     * 删除 ibm_sub_user 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteIbmSubUser(Map<String, Object> param);
}
