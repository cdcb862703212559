package com.ibm.conf.dbservice.authority;

import com.ibm.conf.domain.authority.IbmSubUserRole;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ibm_sub_user_role 数据库处理服务
 *
 */
public interface IIbmSubUserRoleService {

    /**
     * 创建 ibm_sub_user_role 表
     * @param param 建表参数
     * @return 创建结果
     */
    Integer createTableIbmSubUserRole(Map<String, Object> param);
    /**
     * 查询 ibm_sub_user_role 表
     * @param param where条件参数
     * @return 查询结果
     */
    List<IbmSubUserRole> selectIbmSubUserRoles(Map<String, Object> param);

    /**
     * 向 ibm_sub_user_role 表中插入一条记录
     * @param ibmSubUserRole 表记录
     * @return 插入结果
     */
    Integer insertIbmSubUserRole(IbmSubUserRole ibmSubUserRole);
    /**
     * 向 ibm_sub_user_role 表中批量插入记录
     * @param ibmSubUserRoleList 表记录列表
     * @return 插入结果
     */
    Integer insertIbmSubUserRoles(List<IbmSubUserRole> ibmSubUserRoleList);

    /**
     * 更新 ibm_sub_user_role 表记录
     * @param param where条件参数
     * @return 更新结果
     */
    Integer updateIbmSubUserRole(Map<String, Object> param);

    /**
     * 删除 ibm_sub_user_role 表记录
     * @param param where条件参数
     * @return 删除结果
     */
    Integer deleteIbmSubUserRole(Map<String, Object> param);
}
